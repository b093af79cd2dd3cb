// Stands in for com.ypx.imagepicker.demo.utils.ImagePickerHelper (a helper of the YPX ImagePicker demo app, not library API): picks images through the system picker and hands them back as ImageItems.
package com.ypx.imagepicker.demo.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * startPick opens the system's content picker (one image, or several when the config is not
 * single). Each chosen image is copied to a file in the app's cache, whose path goes back in an
 * ImageItem; cancelling hands back null. The WeChat look and the camera entry of the config have no
 * part in the system picker.
 */
public class ImagePickerHelper {

    public interface OnResultCallBack {
        void onResult(ArrayList<ImageItem> items);
    }

    public static class Config {
        boolean weChat;
        int mimeType;
        boolean showCamera;
        boolean single = true;
    }

    /** Sets the fields of the config it was given. */
    public static class Builder {
        private final Config config;

        public Builder(Config config) {
            this.config = config;
        }

        public Config build() {
            return config;
        }

        public Builder setWeChat(boolean weChat) {
            config.weChat = weChat;
            return this;
        }

        /** 0: images. */
        public Builder setMimeType(int mimeType) {
            config.mimeType = mimeType;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            config.single = single;
            return this;
        }
    }

    private final FragmentActivity activity;
    private final OnResultCallBack callBack;
    private final Config config;

    /** fragment: the caller passes none; the picker runs on the activity. */
    public ImagePickerHelper(FragmentActivity activity, Fragment fragment, OnResultCallBack callBack, Config config) {
        this.activity = activity;
        this.callBack = callBack;
        this.config = config;
    }

    public void startPick() {
        String mime = config.mimeType == 0 ? "image/*" : "*/*";
        if (config.single) {
            launch(new ActivityResultContracts.GetContent(), mime,
                    uri -> deliver(uri == null ? null : List.of(uri)));
        } else {
            launch(new ActivityResultContracts.GetMultipleContents(), mime,
                    uris -> deliver(uris == null || uris.isEmpty() ? null : uris));
        }
    }

    /** Registers for this one result (no lifecycle: startPick may come at any time) and launches. */
    private <O> void launch(ActivityResultContract<String, O> contract, String mime, Consumer<O> onResult) {
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("ImagePickerHelper-" + UUID.randomUUID(),
                contract, result -> {
                    launcher[0].unregister();
                    onResult.accept(result);
                });
        launcher[0].launch(mime);
    }

    private void deliver(List<Uri> uris) {
        if (uris == null) {
            callBack.onResult(null);
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            String path = copyToCache(activity, uri);
            if (path != null) {
                items.add(new ImageItem(path));
            }
        }
        callBack.onResult(items);
    }

    /** The upload needs a file: a file: uri is used as it is, other content is copied to the cache. */
    private static String copyToCache(Activity activity, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(activity.getCacheDir(), "picked");
        dir.mkdirs();
        File file = new File(dir, UUID.randomUUID() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
