package com.galvora.athome100.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvora.athome100.model.help.Week;

import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Request code of the album pick started by select_photo.
     */
    private static final int REQUEST_SELECT_PHOTO = 2;

    private static final String[] WEEK_NAMES = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    /**
     * versionName of the installed app.
     */
    public static String getVersionName(Context context) throws Exception {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 32-character lower-case hex MD5 of the UTF-8 bytes.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    /**
     * Price with two decimals, e.g. 24.9 gives "24.90".
     */
    public static String format(double value) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(value);
    }

    /**
     * Current date part: 0 year, 1 month (1-12), 2 day of month.
     */
    public static int getCurrent(int type) {
        Calendar calendar = Calendar.getInstance();
        switch (type) {
            case 0:
                return calendar.get(Calendar.YEAR);
            case 1:
                return calendar.get(Calendar.MONTH) + 1;
            default:
                return calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * Short English name of the current month, e.g. "May".
     */
    public static String getCurrentMonthEN() {
        return new SimpleDateFormat("MMM", Locale.ENGLISH).format(new Date());
    }

    /**
     * Day of month of today.
     */
    public static int getDate() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Today's day of month as text, in the same form as Week.getDate() from getWeekDay.
     */
    public static String getCurrentDate() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The seven days of the current week, Monday to Sunday.
     */
    public static List<Week> getWeekDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        List<Week> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Week week = new Week();
            week.setWeek(WEEK_NAMES[i]);
            week.setDate(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            list.add(week);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * OSS object key for an uploaded picture.
     */
    public static String getObjectName() {
        return newObjectName("athome");
    }

    /**
     * OSS object key for a real-name certificate picture.
     */
    public static String getObjectNameReal() {
        return newObjectName("realname");
    }

    private static String newObjectName(String dir) {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        return dir + "/" + day + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
    }

    /**
     * Opens the album; the result arrives with request code 2.
     */
    public static void select_photo(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_SELECT_PHOTO);
    }

    /**
     * File path of the picture picked in the album (API 19 and later).
     */
    public static String handleImgeOnKitKat(Intent data, Context context) {
        return UriPathUtil.getPath(context, data.getData());
    }

    /**
     * File path of the picture picked in the album (before API 19).
     */
    public static String handleImageBeforeKitKat(Intent data, Context context) {
        Uri uri = data.getData();
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Transparent status bar with the content drawn under it.
     */
    public static void transparencyBar(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
