// Stand-in for TakePhoto's TakePhotoImpl (org.devio.takephoto.app): starts the system camera, gallery and
// crop activities from the given fragment or activity, compresses the picture when asked (longest side
// and JPEG quality lowered until it fits) and reports it.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.UriUtils;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_FROM_CAPTURE = 1001;
    private static final int PICK_FROM_GALLERY = 1002;
    private static final int CROP = 1003;
    private static final String KEY_OUT_URI = "takephoto_out_uri";

    private final TContextWrap contextWrap;
    private final TakeResultListener listener;
    private Uri outPutUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) outPutUri = savedInstanceState.getParcelable(KEY_OUT_URI);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_OUT_URI, outPutUri);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        this.cropOptions = null;
        capture();
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        capture();
    }

    @Override
    public void onPickFromGallery() {
        this.cropOptions = null;
        gallery();
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        gallery();
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // The showCompressDialog flag is ignored in this stub, whereas TakePhoto shows a progress
        // dialog while it compresses when the flag is true.
        this.compressConfig = config;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAPTURE && requestCode != PICK_FROM_GALLERY && requestCode != CROP) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri picture = requestCode == PICK_FROM_GALLERY && data != null ? data.getData() : outPutUri;
        if (picture == null) {
            listener.takeFail(null, "没有取到图片");
            return;
        }
        if (cropOptions != null && requestCode != CROP) {
            crop(picture);
            return;
        }
        File file = UriUtils.uri2File(picture);
        if (file == null) {
            listener.takeFail(null, "没有取到图片");
            return;
        }
        TImage image = new TImage(file.getAbsolutePath());
        ArrayList<TImage> images = new ArrayList<>();
        images.add(image);
        TResult result = new TResult(images);
        if (compressConfig != null) {
            try {
                image.setCompressPath(compress(file));
            } catch (IOException e) {
                listener.takeFail(result, e.toString());
                return;
            }
        }
        listener.takeSuccess(result);
    }

    private void capture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        contextWrap.startActivityForResult(intent, PICK_FROM_CAPTURE);
    }

    private void gallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        contextWrap.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    /**
     * This stub always sends the system crop intent, whereas TakePhoto crops with its own bundled
     * crop screen when CropOptions.isWithOwnCrop() is true.
     */
    private void crop(Uri source) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", cropOptions.getAspectX());
        intent.putExtra("aspectY", cropOptions.getAspectY());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        contextWrap.startActivityForResult(intent, CROP);
    }

    private String compress(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        while (longest / options.inSampleSize > compressConfig.getMaxPixel()) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) throw new IOException("not a picture: " + file);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        do {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > compressConfig.getMaxSize() && quality > 10);
        File target = new File(contextWrap.getActivity().getCacheDir(), "takephoto_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(target)) {
            out.writeTo(stream);
        }
        return target.getAbsolutePath();
    }
}
