/*
 * Shows a four-page swipeable intro with a row of four gray dots and a highlight dot that slides
 * under them as the pager scrolls. A button appears only on the last page. onCreate binds the
 * views, builds the page list for the adapter, adds the dots and then wires the scroll tracking.
 * The spacing between dots, mDistance, is measured once after the first layout pass, and both page
 * listeners use it. Pressing the button opens the login screen, stores first_open as false and
 * closes the guide, so WelcomeActivity skips the guide on later launches.
 */
package com.galvora.athome100.welcome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvora.athome100.Identity.activity.LoginMainACtivity;
import com.galvora.athome100.R;
import com.galvora.athome100.adapter.GuideVPAdapter;
import com.galvora.athome100.transformer.GuidePageTransformer;
import com.galvora.athome100.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.in_ll)
    LinearLayout inLl;
    @BindView(R.id.iv_light_dots)
    ImageView ivLightDots;
    @BindView(R.id.rl_dots)
    RelativeLayout rlDots;
    private List<View> mViewList;
    private ImageView mFourdot;
    private ImageView mThreedot;
    private ImageView mTwodot;
    private ImageView mOnedot;
    /**
     * Pixel gap between the left edges of the first two dots. It is 0 until the first global
     * layout, so scroll callbacks that arrive before then leave the highlight at margin 0.
     */
    private int mDistance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initData();
        // The adapter receives the list already filled by initData, so the pager has all four
        // pages from the start.
        vpGuide.setAdapter(new GuideVPAdapter(mViewList));
        addDots();
        moveDots();
        // Passing true draws pages in reverse order while GuidePageTransformer animates them.
        vpGuide.setPageTransformer(true,new GuidePageTransformer());
        btNext.setOnClickListener((v)->{
            enterMainActivity();
        });
    }

    private void enterMainActivity() {
        startActivity(new Intent(this, LoginMainACtivity.class));
        SharedPreferencesUtil.putBoolean(this,"first_open",false);
        finish();
    }

    /**
     * Must run after addDots, because the layout callback reads the first two children of inLl and
     * would fail with fewer than two dots.
     */
    private void moveDots() {
        ivLightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Each dot has a 40 px right margin, so the gap is the dot width plus 40. For a 20
                // px wide dot this gives 60.
                mDistance = inLl.getChildAt(1).getLeft() - inLl.getChildAt(0).getLeft();
                // The listener removes itself so the gap is measured only once. Later layout
                // passes do not recompute it.
                ivLightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position plus offset gives the fractional page. With a gap of 60, position 1 and
                // offset 0.5 give 90 px, which sits halfway between the second and third dots.
                float offset = mDistance * (position + positionOffset);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDots.getLayoutParams();
                params.leftMargin = (int) offset;
                ivLightDots.setLayoutParams(params);
                // Page 3 is the last of the four. While swiping from page 2 toward it, position
                // stays 2, so the button shows only once page 3 is fully reached. It hides again
                // as soon as a swipe back makes position 2.
                if(position == 3){
                    btNext.setVisibility(View.VISIBLE);
                }
                if(position != 3){
                    if(btNext.getVisibility() == View.VISIBLE){
                        btNext.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Snaps the highlight to the whole page index. With a gap of 60, page 2 puts it at
                // 120 px.
                float offset = mDistance * position;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDots.getLayoutParams();
                params.leftMargin = (int) offset;
                ivLightDots.setLayoutParams(params);
                if(position == 3){
                    btNext.setVisibility(View.VISIBLE);
                }

                if(position != 3){
                    if(btNext.getVisibility() == View.VISIBLE){
                        btNext.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addDots() {
        mOnedot = new ImageView(this);
        mOnedot.setImageResource(R.drawable.shape_gray_dot);
        // One params object is shared by all four dots, so each gets wrap_content size and a 40 px
        // right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 40, 0);
        inLl.addView(mOnedot, params);

        mTwodot = new ImageView(this);
        mTwodot.setImageResource(R.drawable.shape_gray_dot);
        inLl.addView(mTwodot, params);

        mThreedot = new ImageView(this);
        mThreedot.setImageResource(R.drawable.shape_gray_dot);
        inLl.addView(mThreedot, params);

        mFourdot = new ImageView(this);
        mFourdot.setImageResource(R.drawable.shape_gray_dot);
        inLl.addView(mFourdot, params);
        // Runs only after all four dots exist, because setClickListener dereferences each of them.
        setClickListener();
    }

    private void setClickListener(){
        // A tap jumps the pager to the matching page, 0 to 3. The listeners in moveDots then move
        // the highlight and the button.
        mOnedot.setOnClickListener((v)->{
            vpGuide.setCurrentItem(0);
        });
        mTwodot.setOnClickListener((v)->{
            vpGuide.setCurrentItem(1);
        });
        mThreedot.setOnClickListener((v)->{
            vpGuide.setCurrentItem(2);
        });
        mFourdot.setOnClickListener((v)->{
            vpGuide.setCurrentItem(3);
        });
    }

    private void initData() {
        mViewList = new ArrayList<>();
        LayoutInflater inflater = getLayoutInflater();
        inflater = LayoutInflater.from(this);
        View guideView1 = inflater.inflate(R.layout.layout_guide_view1, null);
        View guideView2 = inflater.inflate(R.layout.layout_guide_view2, null);
        View guideView3 = inflater.inflate(R.layout.layout_guide_view3, null);
        View guideView4 = inflater.inflate(R.layout.layout_guide_view4, null);
        // The order of these adds sets the page indices 0 to 3 that the dot taps and the position
        // == 3 checks depend on.
        mViewList.add(guideView1);
        mViewList.add(guideView2);
        mViewList.add(guideView3);
        mViewList.add(guideView4);


    }


}
