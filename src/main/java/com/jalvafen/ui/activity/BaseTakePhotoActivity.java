/*
 * Turns a request for photos into image files: checkPermission requests whatever is missing, the
 * source dialog opens either directly or from onRequestPermissionsResult, and the answer of the
 * chosen intent arrives in onActivityResult. There each image is written to a temporary cache
 * file, image() makes a compressed second file, and the batch goes to takeSuccess. limit is the
 * one shared setting: it blocks the dialog when zero or less, turns off multiple selection at one,
 * and caps the album batch.
 */
package com.jalvafen.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.prinoza.baselibrary.presenter.BasePresenter;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens where the user adds photos. checkPermission() asks for the camera and
 * storage permissions, then offers "take a photo" or "choose from the album" (up to limit images);
 * the chosen images are copied into the app's cache, a compressed copy (longest side at most
 * MAX_SIDE px, JPEG) is made of each, and takeSuccess receives them.
 */
public abstract class BaseTakePhotoActivity<T extends BasePresenter<?>> extends BaseMvpActivity<T> {

    /**
     * The three request codes differ, and each callback returns early for a code not its own, so a
     * subclass's own requests pass through untouched.
     */
    private static final int REQUEST_PERMISSION = 0x7101;
    private static final int REQUEST_CAMERA = 0x7102;
    private static final int REQUEST_ALBUM = 0x7103;
    private static final int MAX_SIDE = 1280;
    /**
     * Every one must be granted; a single refusal ends the flow with a message.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /** How many images one album pick may return. */
    private int limit = 9;

    public int getLimit() {
        return limit;
    }

    /**
     * Set before checkPermission; a camera shot always yields one image whatever the limit.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Asks for the permissions the camera and the album need, then lets the user pick a source.
     */
    public void checkPermission() {
        // Only the permissions still missing are requested; when none are, the dialog opens at
        // once with no permission round trip.
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            showSourceDialog();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super passes the result on to EasyPermissions before this class checks its own request
        // code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "需要相机和存储权限才能选择照片", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        showSourceDialog();
    }

    private void showSourceDialog() {
        // Zero or a negative limit means no more images may be added, so no source is offered.
        if (limit <= 0) {
            Toast.makeText(this, "已达到图片数量上限", Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 is the first entry of the list, the camera; the other entry is
                        // the album.
                        if (which == 0) {
                            takeFromCamera();
                        } else {
                            takeFromAlbum();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void takeFromCamera() {
        // Without an output URI the camera app returns only a small Bitmap in the "data" extra,
        // which onActivityResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startForPhoto(intent, REQUEST_CAMERA);
    }

    private void takeFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Openable content can be read with openInputStream, as copy does.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The picker may still return more than limit; onActivityResult drops the extra ones.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        startForPhoto(intent, REQUEST_ALBUM);
    }

    private void startForPhoto(Intent intent, int requestCode) {
        // When no app handles the intent, ActivityNotFoundException is caught and the user gets a
        // message instead of a crash.
        try {
            startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        // A cancelled or empty answer does nothing and does not call takeSuccess.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == REQUEST_CAMERA) {
                // getExtras may be null and "data" may be missing or not a Bitmap; then no image
                // is added and nothing is delivered.
                Object photo = data.getExtras() == null ? null : data.getExtras().get("data");
                if (photo instanceof Bitmap) {
                    File original = newCacheFile("photo");
                    writeJpeg((Bitmap) photo, original);
                    images.add(image(original));
                }
            } else {
                for (Uri uri : pickedUris(data)) {
                    // Example: with limit 3 and five picked images, the first three in pick order
                    // are kept.
                    if (images.size() >= limit) {
                        break;
                    }
                    File original = newCacheFile("album");
                    copy(uri, original);
                    images.add(image(original));
                }
            }
        } catch (IOException e) {
            // One failure drops the whole batch, even images already written.
            Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!images.isEmpty()) {
            takeSuccess(TResult.of(images));
        }
    }

    /**
     * The chosen images, in the order given; their compressed copies are the files to upload.
     */
    public void takeSuccess(TResult result) {
    }

    private List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        // Several picks come in ClipData and a single pick in getData; the ClipData wins when both
        // are present.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    private TImage image(File original) throws IOException {
        // TImage gets both paths, the full copy and its compressed version.
        File compressed = newCacheFile("compress");
        compress(original, compressed);
        return TImage.of(original.getAbsolutePath(), compressed.getAbsolutePath());
    }

    private File newCacheFile(String prefix) throws IOException {
        File dir = new File(getCacheDir(), "takephoto");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // createTempFile needs a prefix of at least three characters, which "photo", "album" and
        // "compress" all meet, and gives each file a unique name.
        return File.createTempFile(prefix, ".jpg", dir);
    }

    private void copy(Uri uri, File target) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        // openInputStream can return null; that is turned into an IOException so the caller's
        // single catch covers it.
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        // The nested finally blocks close both streams even when reading or writing fails.
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Writes a JPEG of original whose longest side is at most MAX_SIDE px; a file that cannot be
     * decoded as an image is copied as it is.
     */
    private void compress(File original, File target) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the size without allocating pixels; an undecodable file leaves outWidth and
        // outHeight at -1, so side is not positive.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getAbsolutePath(), bounds);
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        Bitmap bitmap = null;
        if (side > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Doubles inSampleSize while the halved side still reaches MAX_SIDE, so the decoded
            // image never drops below it: side 4000 gives 4000/2=2000, at least 1280, so 2; then
            // 4000/4=1000 stops, decoding about 2000 px.
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            bitmap = BitmapFactory.decodeFile(original.getAbsolutePath(), options);
        }
        if (bitmap == null) {
            // Undecodable data is kept as it is, read back through a file Uri.
            copy(Uri.fromFile(original), target);
            return;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            // Example: a decoded 2000x1500 image is scaled by 0.64 to 1280x960; images of at most
            // MAX_SIDE stay unscaled.
            float scale = (float) MAX_SIDE / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        writeJpeg(bitmap, target);
    }

    private void writeJpeg(Bitmap bitmap, File target) throws IOException {
        OutputStream out = new FileOutputStream(target);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
    }
}
