/*
 * Opens the tool editor from the community tab's grid. It checks that saving writes the user's
 * tool list to the stub server and refreshes the tab. It also checks that backing out and choosing
 * 取消 leaves the list as it was. The @Before method certifies the user, opens the tab and taps the
 * grid's last cell, then starts AddToolsActivity with the intent that tap sent.
 */
package com.galvora.athome100.module.property;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.galvora.athome100.R;
import com.galvora.athome100.module.property.activity.AddToolsActivity;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Editing the tab's tools (AddToolsActivity), opened from the add cell of the tool grid. */
public class AddToolsActivityTest extends CommunityTabBase {

    private AddToolsActivity edit;

    @Before
    public void openEditor() {
        certified();
        openTab();
        // The add cell ends the grid: 水费, 电费, 报修, +.
        tapRow(tools(), 3);
        edit = start(AddToolsActivity.class, delivered(nextStarted(home)));
    }

    @Test
    public void editedToolsComeBackOnTheTab() {
        click(edit.findViewById(R.id.rl_repair));
        click(edit.findViewById(R.id.rl_suggestion));
        // Two tools are toggled and then saved, after which the editor finishes.
        click(edit.findViewById(R.id.ll_submit));
        waitUntil(edit::isFinishing);
        assertEquals("100,200,901", server.db.find("users", "openid", USER_ID).get("utils"));
        // The tab's labels are reloaded from the saved list, so the wait ends only when they match
        // it.
        waitUntil(() -> "水费缴纳,电费缴纳,投诉建议,".equals(toolLabels()));
    }

    @Test
    public void backWithChangesAsksAndCancelKeepsTheTools() {
        click(edit.findViewById(R.id.rl_fire_fee));
        click(edit.findViewById(R.id.ll_back));
        AlertDialog ask = dialog(AlertDialog.class);
        assertEquals("是否保存？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The positive button is the one labelled 取消, so tapping it closes the editor without
        // saving.
        assertEquals("取消", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(edit.isFinishing());
        // The short pause gives any save time to reach the server before the stored list is
        // checked.
        pause(300);
        assertEquals("100,200,900", server.db.find("users", "openid", USER_ID).get("utils"));
    }
}
