/*
 * Base activity that lets a subclass get an image file path from either the camera or the gallery.
 * showPickerDialog offers both choices. The camera writes to a timestamped file in a temp
 * directory chosen in onCreate, while a gallery pick is turned into a path by UriPathUtil.
 * onActivityResult passes the path to the subclass's onResult, but only for RESULT_OK results.
 */
package com.galvora.athome100.module.user.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.galvora.athome100.utils.ToastUtils;
import com.galvora.athome100.utils.UriPathUtil;

import java.io.File;

public abstract class PickerImageActivity extends AppCompatActivity {
    /**
     * These request codes tell the two kinds of result apart in onActivityResult.
     */
    public static final int REQUEST_CODE_CAPTURE_CAMEIA = 1458;
    public static final int REQUEST_CODE_PICK = 9162;
    private File mTempDir;
    private AlertDialog pickerDialog;
    /**
     * Path of the file the camera was told to write to; launchCamera sets it and onActivityResult
     * reads it back when the capture result arrives.
     */
    private String mCurrentPhotoPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 从子类中获取一个存放附件的临时目录
        mTempDir = getTempDir();

        // 如果子类没有提供临时目录，就使用系统缺省的图片目录

        if (mTempDir == null) {
            // A null from getTempDir falls back to the app's external pictures directory, which
            // can itself be null when external storage is unavailable.
            mTempDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        // 如果目录还是没有，则需要自己创建目录
        if (mTempDir != null && !mTempDir.exists()) {
            mTempDir.mkdirs();
        }
    }

    protected abstract File getTempDir();

    /**
     * Opens the gallery picker from the given activity; if no app handles ACTION_PICK, a toast is
     * shown instead.
     */
    private void pickImage(Activity activity) {
        final Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            activity.startActivityForResult(i, REQUEST_CODE_PICK);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this,"没用可用的图库软件");
        }

    }

    protected void launchCamera() {

        Intent takePictureFromCameraIntent
                = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The millisecond timestamp gives each capture its own file name: "temp_camera" followed
        // by the current time.
        final String fileName = "temp_camera" + String.valueOf(System.currentTimeMillis());


        // The camera app writes the full image to this file URI instead of returning it in the
        // result intent.
        Uri tempURI = Uri.fromFile(new File(mTempDir, fileName));
        takePictureFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempURI);

        mCurrentPhotoPath = tempURI.getPath();

        startActivityForResult(takePictureFromCameraIntent, REQUEST_CODE_CAPTURE_CAMEIA);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {


            if (requestCode == REQUEST_CODE_PICK) {
                // For a gallery pick, the path comes from the data URI of the returned intent.
                String path = UriPathUtil.getPath(this, data.getData());
                onResult(path);
            } else if (requestCode == REQUEST_CODE_CAPTURE_CAMEIA) {

                System.out.println(" REQUEST_CODE_CAPTURE_CAMEIA " + mCurrentPhotoPath);
                // For a capture, the result intent is not used; the path saved by launchCamera is
                // reported instead.
                if (mCurrentPhotoPath != null)
                    onResult(mCurrentPhotoPath);

            }

        }

    }

    public abstract void onResult(String path);

    /**
     * The dialog is built once and reused; item 0 launches the camera and the other item opens the
     * gallery.
     */
    public void showPickerDialog() {
        if (pickerDialog == null) {
            CharSequence[] items = {"拍照", "从图片库选择"};
            pickerDialog = new AlertDialog.Builder(this).setTitle("选择").setItems(items, (dialog, which) -> {
                if (which == 0)
                    launchCamera();
                else
                    pickImage(PickerImageActivity.this);
            }).create();
            pickerDialog.setOnCancelListener(dialog -> {

            });
        }

        pickerDialog.show();
    }
}
