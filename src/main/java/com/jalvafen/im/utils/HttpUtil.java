/*
 * Wraps OkHttp requests: each constructor prepares the URL and, depending on its arguments, a form
 * body, a JSON body or a multipart file body, and one of get, post, upload or uploadFile then
 * builds and enqueues the request asynchronously. The instance itself is the OkHttp Callback, so
 * the HttpCallback given to the send method is stored in a field and invoked from onFailure or
 * onResponse. The constructor and send method must match: post needs rBody from the form or JSON
 * constructors, upload and uploadFile send mBody from the file constructors, and get uses only the
 * URL. Failures reach fail as the HTTP status, or -1 for transport and read errors.
 */
package com.jalvafen.im.utils;

import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class HttpUtil implements Callback {

    /**
     * success receives the body text of a 200 or 204 response; fail receives the HTTP status or
     * -1, plus a message.
     */
    public interface HttpCallback {
        void success(@NotNull String result);
        void fail(int code, @NotNull String result);
    }

    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final String TAG = "HttpUtil";

    /**
     * mBody is set only by the file constructors and is sent by upload and uploadFile; rBody is
     * set by the form and JSON constructors and is sent by post.
     */
    private MultipartBody mBody;
    private RequestBody rBody;
    private String url;
    /**
     * Replaced by each send call and read by onFailure and onResponse.
     */
    private HttpCallback callback;

    //查询数据
    public HttpUtil(String url){
        // The "?" is escaped because split takes a regex; more than one piece means a query
        // already exists. For example, "a/b?id=3" becomes "a/b?id=3&platform=android" and "a/b"
        // becomes "a/b?platform=android".
        if (url.split("\\?").length > 1) {
            this.url = url+ "&platform=android";
        } else {
            this.url = url + "?platform=android";
        }
        Log.e(TAG + "，查询数据", this.url);
    }


    //提交表单数据
    public HttpUtil(String url,Map<String,String> map){
        Log.e(TAG+"，提交表单数据",url);
        // Fields are added in the map's iteration order.
        FormBody.Builder formBody = new FormBody.Builder();
        for(String key:map.keySet()) {
            formBody.add(key,map.get(key));
        }
        rBody = formBody.build();
        this.url = url;
    }

    //提交JSON数据
    public HttpUtil(String url, LinkedHashMap<String, Object> map){
        Log.e(TAG+"，提交表单数据",url);
        // Only a LinkedHashMap<String, Object> picks this overload; a LinkedHashMap<String,
        // String> goes to the form constructor. The map is serialized through bean2Json, which
        // returns "" on failure, so an empty body would then be sent.
        this.rBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonTools.bean2Json(map));
        this.url = url;
    }


    //上传文件
    public HttpUtil(String url, File inputFile, Map<String, String> map){
        // Rejects a missing file here, before any body is built.
        if(inputFile == null) {
            throw new RuntimeException("文件不能为空");
        }
        String fileName = inputFile.getName();

        // For "photo.jpg" the extension is ".jpg"; a name without a dot has none.
        int dot = fileName.lastIndexOf(".");
        String iconName = dot >= 0 ? fileName.substring(dot) : "";
        // The uploaded name is a random UUID without hyphens plus the original extension, so
        // "photo.jpg" becomes 32 hex characters followed by ".jpg".
        String uuid = UUID.randomUUID().toString();
        String name = uuid.replaceAll("-", "")+iconName;

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), inputFile);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", name, requestFile);

        // temp collects "key=value&" pairs only for the log line; the values travel as form parts,
        // not in the URL. For {a=1} the log shows url?a=1&platform=android.
        String temp="";
        if (map != null && !map.isEmpty()) {
            for(Map.Entry<String,String> entry:map.entrySet()){
                builder.addFormDataPart(entry.getKey(), entry.getValue());
                temp=temp+entry.getKey()+"="+entry.getValue()+"&";
            }
        }

        // platform goes in the body here because the URL is left unchanged.
        builder.addFormDataPart("platform", "android");
        mBody = builder.build();
        this.url = url;
        Log.e(TAG+"，文件上传",url+"?"+temp+"platform=android");
    }

    /**
     * Every file is sent under the same part name "file", each with its own random name; an empty
     * list is rejected like a null one.
     */
    public HttpUtil(String url, List<File> inputFiles, Map<String, String> map){
        if(inputFiles == null || inputFiles.size() == 0) {
            throw new RuntimeException("文件不能为空");
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File inputFile : inputFiles) {
            String fileName = inputFile.getName();
            int dot = fileName.lastIndexOf(".");
            String iconName = dot >= 0 ? fileName.substring(dot) : "";
            String uuid = UUID.randomUUID().toString();
            String name = uuid.replaceAll("-", "")+iconName;
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), inputFile);
            builder.addFormDataPart("file", name, requestFile);
        }

        if (map != null && !map.isEmpty()) {
            for(Map.Entry<String,String> entry:map.entrySet()){
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }

        builder.addFormDataPart("platform", "android");
        mBody = builder.build();
        this.url = url;
    }

    //上传文件，使用指定的文件名
    public HttpUtil(String url, File inputFile, Map<String, String> map, String name){
        if(inputFile == null) {
            throw new RuntimeException("文件不能为空");
        }

        if (name == null || name.isEmpty()) {
            throw new RuntimeException("文件名不能为空");
        }

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), inputFile);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        String temp="";
        if (map != null && !map.isEmpty()) {
            for(Map.Entry<String,String> entry:map.entrySet()){
                builder.addFormDataPart(entry.getKey(), entry.getValue());
                temp=temp+entry.getKey()+"="+entry.getValue()+"&";
            }
        }
        builder.addFormDataPart("platform", "android");
        builder.addFormDataPart("file", name, requestFile);
        mBody = builder.build();
        this.url = url;
        Log.e(TAG+"，文件上传",url+"?"+temp+"platform=android");
    }

    //查询数据
    public void get(final HttpCallback callback){
        // The Authorization header is "Basic " plus the Base64 of the fixed credential string;
        // NO_WRAP keeps it on one line. getBytes("UTF-8") forces the checked
        // UnsupportedEncodingException catch, although Java always supports UTF-8.
        if(url == null || url.isEmpty()) {
            throw new RuntimeException("Url Is NULL");
        }
        this.callback = callback;

        Request request = null;
        try {
            request = new Request.Builder()
                    .url(url)
                    .get()
                    .addHeader("X-Requested-With", "XMLHttpRequest")
                    .addHeader("Authorization", "Basic " + Base64.encodeToString("YOUR_APP_KEY:YOUR_MASTER_SECRET".getBytes("UTF-8"), Base64.NO_WRAP))
                    .build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // enqueue returns at once; the outcome arrives later on this instance's callback methods.
        OkHttp.getInstance().newCall(request).enqueue(this);
    }

    //提交表单数据
    public void post(final HttpCallback callback){
        if(url == null || url.isEmpty()) {
            throw new RuntimeException("Url Is NULL");
        }

        if(rBody == null) {
            throw new RuntimeException("Body Is NULL");
        }

        this.callback = callback;

        Request request = null;
        try {
            request = new Request.Builder()
                    .url(url)
                    .post(rBody)
                    .addHeader("X-Requested-With", "XMLHttpRequest")
                    .addHeader("Authorization", "Basic " + Base64.encodeToString("YOUR_APP_KEY:YOUR_MASTER_SECRET".getBytes("UTF-8"), Base64.NO_WRAP))
                    .addHeader("Device-Type", "1")
                    .build();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        OkHttp.getInstance().newCall(request).enqueue(this);
    }

    //文件上传
    public void upload(final HttpCallback callback){
        this.callback = callback;

        Request request = new Request.Builder()
                .post(mBody)
                .url(url)
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .build();

        OkHttp.getInstance().newCall(request).enqueue(this);
    }

    //文件上传
    public void uploadFile(final HttpCallback callback){
        this.callback = callback;

        Request request = new Request.Builder()
                .post(mBody)
                .url(url)
                .addHeader("Content-Type", "text/plain;charset=UTF-8")
                .build();

        OkHttp.getInstance().newCall(request).enqueue(this);
    }


    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {
        Log.e(TAG+"，onFailure",e.getMessage());
        if (callback!=null) {
            // Transport failures such as a timeout or no connection report code -1 with the
            // exception message.
            callback.fail(-1,e.getMessage());
        }
    }

    @Override
    public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        if (callback != null) {
            try{
                int code = response.code();
                Log.e(TAG,code+"");
                // Only 200 and 204 count as success; any other status, including other 2xx codes,
                // goes to fail with the status and reason phrase. A 204 has no body, so success
                // receives "".
                if(code == 200 || code == 204) {
                    // The bytes are decoded with the platform default charset.
                    String ret = new String(response.body().bytes());
                    Log.e(TAG,ret);
                    callback.success(ret);
                } else {
                    response.close();
                    callback.fail(code,response.message());
                }

            } catch (Exception e) {
                Log.e(TAG,e.getMessage());
                callback.fail(-1,e.getMessage());
            }
        }
    }

}
