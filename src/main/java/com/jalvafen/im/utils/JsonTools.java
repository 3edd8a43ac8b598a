/*
 * JSON helpers built on a shared Gson instance and on fastjson: they parse strings into objects or
 * lists, serialize beans, strip listed top-level keys and check whether a string is a non-empty
 * object or array. Most methods swallow exceptions: parsers return null, bean2Json returns "" and
 * removeJsonData returns its input unchanged, so callers must check results. The static block sets
 * a global fastjson option when the class first loads, before any of these methods runs.
 */
package com.jalvafen.im.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonTools {
    public static final String TAG = "JsonTools";
    /** 空的JSON数据 - 即"[]" */
    private static final String EMPTY_JSON_ARRAY = "[]";
    private static final String EMPTY_JSON_OBJECT = "{}";
    /**
     * Keys removed by removeWiMsgData.
     */
    public static final String[] REMOVE_WIMSG_DATATYPE = new String[]{"type", "createdTime","createTime","seq", "errn", "ret", "m_createTime", "bAutoLogin","sessionKey","msgId","msgID","isMyFriend"};

    static {
        // This fastjson setting is process-wide and affects all fastjson parsing once this class
        // is loaded.
        TypeUtils.compatibleWithJavaBean=true;
    }

    /**
     * Gson instances are thread-safe, so one is shared by all callers.
     */
    private static Gson gson = new Gson();


    /**
     * Gives Gson the full generic target, because a plain Class loses the element type; for
     * User.class it describes ArrayList<User>. The owner is null because ArrayList is a top-level
     * class.
     */
    private static class ListParameterizedType implements ParameterizedType {
        private Type mType;

        private ListParameterizedType(Type type) {
            mType = type;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{mType};
        }

        @Override
        public Type getRawType() {
            return ArrayList.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }


    /**
     * json字符串解析成为json bean对象，已经处理异常
     *
     * @param json json字符串
     * @param type 范型
     */
    public static <T> T json2BeanObject(String json, Type type) {
        T t = null;
        try {
            // A parse error or a type mismatch leaves t as null.
            t = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return t;
    }



    /**
     * json字符串解析成为bean对象List 已经处理异常
     * @param json json字符串
     * @param clazz 范型
     */
    public static<T> List<T> jsonToList(String json, Class<T> clazz){
        List<T> list = null;
        try{
            list = JSONArray.parseArray(json, clazz);
        }catch(Exception e){
        }
        return list;
    }


    /**
     * bean对象转换为json字符串，已经处理异常
     *
     * @param object json对象
     * @return json字符串
     */
    public static <T> String bean2Json(T object) {
        String json = "";
        try {
            // "" on any serialization error.
            json = gson.toJson(object);
        } catch (Exception e) {
        }
        return json;
    }



    /**
     * 从json字符串中删除不要的内容
     *
     * @param json 需要处理的json字符串
     * @param remove 需要删除的内容列表
     * @return 删除remove列表中不要的元素的json字符串
     */
    public static String removeJsonData(String json, String[] remove) {
        try {
            // Input that is not a JSON object fails to parse here and is returned as is. Only
            // top-level keys are removed: {"msgId":1,"text":"hi"} becomes {"text":"hi"} under
            // removeWiMsgData, but nested objects keep their keys.
            JSONObject object = JSON.parseObject(json);
            for (String r : remove) {
                object.remove(r);
            }
            return object.toString();
        } catch (Exception e) {
            return json;
        }
    }


    /**
     * 解析json数组 - 用于需要解析成多个对象的时候
     *
     * @param json 需要解析的json
     * @param type json中包含的javabean类型
     * @param <T> 需要解析的json中包含的javabean类型
     * @return 解析出来的javabean列表
     */
    public static <T> ArrayList<T> jsonToList(String json, Type type) {
        ArrayList<T> list = null;
        try {
            // Builds ArrayList<type> so Gson creates typed elements rather than maps.
            Type type1 = new ListParameterizedType(type);
            list = gson.fromJson(json, type1);
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * bean对象转换为json字符串，不转义HTML字符
     *
     * @param object json对象
     * @return json字符串
     */
    public static <T> String bean2JsonDisableHtmlEscaping(T object) {
        // A new Gson is built per call so that <, >, & and = stay unescaped; unlike bean2Json,
        // exceptions here propagate to the caller.
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson g = builder.create();
        String json = g.toJson(object);
        return json;
    }



    /**
     * 用于删除返回json中的无用数据；
     *
     * @param json
     * @return 删除无用字段之后的json字符串
     */
    public static String removeWiMsgData(String json) {
        return removeJsonData(json, REMOVE_WIMSG_DATATYPE);
    }


    /**
     * 判断json字符串是否是合法的json数据
     *
     * @param json json字符串
     */
    public static boolean isValidJsonString(String json) {
        // "{}" and "[]" are rejected only by exact text, so "{ }" with a space still passes;
        // primitives such as "42" parse but are rejected by the object-or-array check.
        if (TextUtils.isEmpty(json)
                || EMPTY_JSON_OBJECT.equals(json)
                || EMPTY_JSON_ARRAY.equals(json)) return false;
        try {
            JsonParser parser = new JsonParser();
            JsonElement element = parser.parse(json);
            boolean valid = (element.isJsonObject() || element.isJsonArray());
            if (valid && !element.isJsonNull()) {
                return true;
            } else {

                return false;
            }
        } catch (JsonSyntaxException e) {
            return false;
        } catch (JsonParseException e) {
            return false;
        }

    }

}
