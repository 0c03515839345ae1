/*
 * Full-screen translucent dialog that pages through images, each drawn from a bitmap, from a URL
 * loaded by Picasso, or as a plain color fallback. Callers pass the list through showImageItems or
 * through the show overloads that take URL strings. On the first show, onCreate binds the views
 * and initView builds the adapter, and onPageSelected keeps the "n/total" counter current. The
 * items list is shared by the dialog, its adapter and the delete handler, and dismiss clears it,
 * so each show must supply a list again. A delete removes the current entry and reports its index
 * through ImageViewPagerRemoveListener.
 */
package com.galvora.athome100.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvora.athome100.Identity.activity.identityvalidate.ImageItem;
import com.galvora.athome100.R;
import com.galvora.athome100.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageViewPagerDialog extends Dialog implements ViewPager.OnPageChangeListener {
    /**
     * Confirmation dialog for deleting the current image, built on first use and reused
     * afterwards.
     */
    private AlertDialog delDialog;
    @BindView(R.id.image_pager)
    ViewPager imagePager;
    @BindView(R.id.pagination)
    TextView pagination;
    @BindView(R.id.title)
    TextView titleTv;
    private Activity mActivity;
    private ArrayList<ImageItem> items;
    private boolean editMode;
    /**
     * Told the index of each image removed through the delete confirmation; it may be null.
     */
    private ImageViewPagerRemoveListener listener;

    public ImageViewPagerDialog(@NonNull Activity context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mActivity = context;
        editMode = false;
    }

    public ImageViewPagerDialog(@NonNull Activity context, boolean editMode, ImageViewPagerRemoveListener listener) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.mActivity = context;
        this.editMode = editMode;
        this.listener = listener;
    }

    public void showImageItems(String title, ArrayList<ImageItem> items) {
        showImageItems(0, title, items);
    }

    /**
     * items must be set before super.show(). The first show runs onCreate, which dismisses at once
     * if the list is null or empty. The page, title and counter are set after show() because the
     * views only exist once onCreate has bound them.
     */
    public void showImageItems(int position, String title, ArrayList<ImageItem> items) {
        this.items = items;
        super.show();
        // When onCreate has dismissed because the list was empty, dismiss has set items to null,
        // so this return avoids touching the views.
        if (this.items == null) {
            return;
        }
        setCurrentItem(position);
        titleTv.setText(title);
        setPagination(position);
    }

    public void show(ArrayList<String> items) {
        show("", items);
    }

    public void show(String title, ArrayList<String> items) {
        // Wraps each URL string in an ImageItem; a null list becomes an empty one, which the first
        // show dismisses at once.
        ArrayList<ImageItem> ds = new ArrayList<>();
        if (items != null) {
            for (String url : items) {
                ImageItem item = new ImageItem();
                item.url = url;
                ds.add(item);
            }
        }
        showImageItems(0, title, ds);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_pager);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (items == null || items.size() == 0) {
            dismiss();
        } else {
            // The pager's height equals the screen width, matching the 1:1 height ratio each page
            // view gets in instantiateItem.
            imagePager.getLayoutParams().height = UIUtils.getScreenWidth(mActivity);
            adapter = new ImagePagerAdapter();
            imagePager.setAdapter(adapter);
            imagePager.addOnPageChangeListener(this);
            // showImageItems sets the real starting page and counter right after show returns.
            setPagination(0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setPagination(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public void setCurrentItem(int index) {
        // The null check skips the call before onCreate has bound the pager; the jump is not
        // animated, and notifyDataSetChanged with POSITION_NONE rebuilds the pages.
        if (imagePager != null) {
            imagePager.setCurrentItem(index, false);
            adapter.notifyDataSetChanged();
        }
    }

    private void setPagination(int position) {
        // The counter is one-based: position 2 in a 5-item list shows 3/5.
        pagination.setText((position + 1) + "/" + items.size());
    }

    private ImagePagerAdapter adapter;

    /**
     * Reads the dialog's items list directly, so removing an entry and then calling
     * notifyDataSetChanged is enough to update the pages.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView iv = (ImageView) object;
            if (iv != null) {
                // Clearing the bitmap lets go of the image once the pager drops the page.
                container.removeView(iv);
                iv.setImageBitmap(null);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Positions at or past the list size are handed to PagerAdapter's base implementation
            // instead of indexing the list.
            if (position >= items.size()) {
                return super.instantiateItem(container, position);
            }
            AutoImageView imageView = new AutoImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setHeightRatio(1);
            // Source order: an in-memory bitmap wins, then a non-empty URL, then a plain color
            // fill.
            if (items.get(position).bitmap != null) {
                imageView.setImageBitmap(items.get(position).bitmap);
            } else if (!TextUtils.isEmpty(items.get(position).url)) {
                Picasso.get().load(items.get(position).url).into(imageView);
            } else {
                imageView.setImageResource(R.color.colorMainFontWhite);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged destroy and recreate all pages, which
            // is what lets deletions and setCurrentItem refresh the content.
            return POSITION_NONE;
        }
    }

    @Override
    public void dismiss() {
        // After this reset a later show must supply items again; pagination and titleTv must
        // already be bound, as they are once onCreate has run.
        editMode = false;
        items = null;
        pagination.setText("");
        titleTv.setText("");
        super.dismiss();
    }

    @OnClick({R.id.layout_content, R.id.back})
    public void onViewClicked(View view) {
        // Both the back button and a tap on the content area close the dialog.
        switch (view.getId()) {
            case R.id.back:
            case R.id.layout_content:
                dismiss();
                break;
        }
    }


    private DialogInterface.OnClickListener delDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Removes the page now shown and passes the same index to the listener, then
                // refreshes the pages and counter; for example, deleting page 2 of 3 leaves 2
                // items, with the next image shown as 2/2.
                int index = imagePager.getCurrentItem();
                items.remove(index);
                if (listener != null) {
                    listener.remove(index);
                }
                adapter.notifyDataSetChanged();
                setPagination(imagePager.getCurrentItem());
                // Removing the last image closes the viewer.
                if (items.size() == 0) {
                    dismiss();
                }
            }
        }
    };

    private void showDelDialog() {
        if (delDialog == null) {
            delDialog = new AlertDialog.Builder(getContext())
                    .setTitle("图片删除")
                    .setMessage("确定删除该图片吗？")
                    .setPositiveButton("确定", delDialogListener)
                    .setNegativeButton("取消", null)
                    .create();
        }
        delDialog.show();
    }

    /**
     * Implemented by the owner to mirror deletions in its own data; index is the position before
     * removal.
     */
    public interface ImageViewPagerRemoveListener {
        void remove(int index);
    }
}
