package com.raldevia.ralvatra.ui.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.raldevia.ralvatra.ui.ralvatra.RalvaTraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TutorialActivityTest {

    @Test
    public void playbackShowsSkipAfterTenSecondsAndSkipOpensHome() {
        List<String> calls = new ArrayList<>();
        YouTubePlayer player = (YouTubePlayer) Proxy.newProxyInstance(YouTubePlayer.class.getClassLoader(),
                new Class<?>[]{YouTubePlayer.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        activity.onReady(player);
        assertEquals(List.of("loadVideo:_TcbzUcTiVw"), calls);

        activity.getSkipView().setVisibility(View.GONE);
        activity.onCurrentSecond(player, 11f);
        assertEquals(View.VISIBLE, activity.getSkipView().getVisibility());

        activity.getSkipView().performClick();
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RalvaTraActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
