package com.raldelor.xunpao.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.api.ApiService;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.home.AdActivity;
import com.raldelor.xunpao.ui.user.collect.CollectFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ApiServer;

public class UserListsTest extends ScreenTest {
    private final ApiService api = ApiClient.getInstance().getService();

    @Test
    public void messagesAreListedAndThenCountAsRead() throws Exception {
        Users.signUp("13900000031");
        MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        waitUntil(() -> activity.adapter.getItemCount() == 2 && !activity.mRefreshLayout.isRefreshing());
        TextView text = Users.row(activity.mRecycler, 0).findViewById(R.id.description);
        assertEquals("完善个人资料后即可参与广告答题。", text.getText().toString());
        assertEquals(0, api.getMessageCount().toBlocking().first().get("messageCount").getAsInt());
    }

    @Test
    public void favouritesListByTabAndLongPressRemoves() throws Exception {
        Users.signUp("13900000032");
        api.collect("ad", "1").toBlocking().first();
        RuruActivity activity = Robolectric.setupActivity(RuruActivity.class);
        waitUntil(() -> activity.getSupportFragmentManager().getFragments() != null
                && ((CollectFragment) activity.getSupportFragmentManager().getFragments().get(0)).getView() != null);
        CollectFragment ads = (CollectFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> ads.getView().findViewById(R.id.recycler) != null
                && ((android.support.v7.widget.RecyclerView) ads.getView().findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
        android.support.v7.widget.RecyclerView list = ads.getView().findViewById(R.id.recycler);
        Users.click(Users.row(list, 0));
        assertEquals(AdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Users.row(list, 0).performLongClick();
        Users.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, api.getCollectionList("ad", "1").toBlocking().first().getAsJsonArray("collectionList").size());

        api.collect("ad", "1").toBlocking().first();
        ads.loadData(true);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        Users.row(list, 0).performLongClick();
        ApiServer.start(Uri.parse(App.getContext().getString(R.string.api_base_url)).getPort()); // tokens forgotten
        Users.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LoginDialog") != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void invitedUsersAreListedWithTheirCount() throws Exception {
        Users.signUp("13900000033");
        String icode = api.getUserInfo("").toBlocking().first().get("icode").getAsString();
        Users.register("13900000034", icode);
        SukuraActivity activity = Robolectric.setupActivity(SukuraActivity.class);
        waitUntil(() -> "1人".equals(activity.mCount.getText().toString()));
        TextView phone = Users.row(activity.mRecycler, 0).findViewById(R.id.phone);
        assertEquals("139****0034", phone.getText().toString());
        assertFalse(activity.mRefreshLayout.isRefreshing());
    }
}
