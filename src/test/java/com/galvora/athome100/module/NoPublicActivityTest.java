/*
 * Opens the community tab as a certified user, expands the payment tiles and taps water fee. It
 * checks that the not-yet-open page shows that tile's title and finishes on back.
 */
package com.galvora.athome100.module;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.module.property.CommunityTabBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A tile of the community tab whose service is not open yet (NoPublicActivity). */
public class NoPublicActivityTest extends CommunityTabBase {

    @Test
    public void notOpenTileShowsItsTitle() {
        certified();
        openTab();
        // Tapping payment shows the payment tools and hides the usual tiles.
        click(v(R.id.ll_community_payment));
        assertEquals(View.VISIBLE, v(R.id.ll_community_payment_tool).getVisibility());
        assertEquals(View.GONE, v(R.id.ll_usually).getVisibility());
        click(v(R.id.ll_water_fee));
        Intent next = nextStarted(home);
        assertEquals(NoPublicActivity.class.getName(), next.getComponent().getClassName());
        NoPublicActivity page = start(NoPublicActivity.class, next);
        assertEquals("水费缴纳", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        click(page.findViewById(R.id.ll_back));
        assertTrue(page.isFinishing());
    }
}
