// Stands in for the live-video SDK's e-commerce live screen (the SDK is not served and this machine
// plays no streams): a plain screen that names the channel it was opened for and the viewer.
package com.easefun.polyv.liveecommerce.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyv.livecommon.module.modules.player.floating.PLVFloatingPlayerManager;

public class PLVECLiveEcommerceActivity extends AppCompatActivity {
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_VIEWER_ID = "viewerId";
    public static final String EXTRA_VIEWER_NAME = "viewerName";

    /** What launching the live screen gave. */
    public static class LaunchResult {
        private final boolean success;
        private final String errorMessage;

        LaunchResult(boolean success, String errorMessage) {
            this.success = success;
            this.errorMessage = errorMessage;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    /**
     * viewerAvatar is ignored in this stub and never reaches the screen. The SDK's launcher
     * instead passes the viewer's avatar on along with the channel, viewer id and name.
     */
    public static LaunchResult launchLive(Activity activity, String channelId, String viewerId, String viewerName, String viewerAvatar) {
        if (activity == null || channelId == null || channelId.isEmpty()) return new LaunchResult(false, "频道号为空");
        Intent intent = new Intent(activity, PLVECLiveEcommerceActivity.class);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        activity.startActivity(intent);
        PLVFloatingPlayerManager.getInstance().setChannelId(channelId);
        return new LaunchResult(true, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView channel = new TextView(this);
        channel.setText("直播频道 " + getIntent().getStringExtra(EXTRA_CHANNEL_ID));
        TextView viewer = new TextView(this);
        viewer.setText(getIntent().getStringExtra(EXTRA_VIEWER_NAME));
        root.addView(channel);
        root.addView(viewer);
        setContentView(root);
    }
}
