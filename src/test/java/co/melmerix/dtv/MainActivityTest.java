/*
 * Robolectric tests that drive MainActivity in a 960 by 540 landscape configuration against the
 * shared ApiServer from Api.server(). They check start-up, the short code, the link card,
 * messages, news bars, the scroll timer, the song, the survey, sharing, the offline dialog and
 * retries. Each test may edit server.data; setUp snapshots it and restoreData writes it back so
 * edits do not reach the next test. Waits go through Api.until, which steps the main looper while
 * network threads answer, and retries are checked by counting the requests recorded for each path.
 */
package co.melmerix.dtv;

import static co.melmerix.dtv.Api.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiServer;
import app.adapter.MessageAdapter;
import app.adapter.NewsBarFirstAdapter;
import app.adapter.NewsBarSecondAdapter;
import app.model.ContactInfo;
import app.model.ResultResponse;
import app.model.SongResponse;
import app.network.ScrollTimer;
import dialog.DialogAction;
import dialog.Ids;
import dialog.MaterialDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class MainActivityTest {
    /**
     * One server for the whole run, since Api keeps a single static instance.
     */
    ApiServer server;
    /**
     * Snapshot taken before each test; removals and replacements made during the test are undone
     * from it.
     */
    JsonObject data;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() {
        // Frames come at vsync as the clock moves, as on a device, not at once with the clock run on.
        ShadowChoreographer.setPaused(true);
        // Also sets the dtv.baseUrl property the first time it runs.
        server = Api.server();
        // A deep copy, so later edits to server.data do not reach the snapshot.
        data = server.data.deepCopy();
        // Registers the song's data source with a 180000 ms duration and no preparation delay, so
        // the player accepts it in every test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songLink()), new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    /**
     * Writes back every key of the snapshot, which undoes removals and replacements; a key added
     * during a test that was not in the snapshot would stay.
     */
    @After
    public void restoreData() {
        for (String name : data.keySet()) {
            server.data.add(name, data.get(name));
        }
    }

    void open() {
        // setup() drives the activity through create, start, resume and visible before the test
        // goes on.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Opens the screen and waits for the end of its load chain: the message grid and the second news bar. */
    void openLoaded() {
        open();
        // The second news bar is the last step of the chain, so once both adapters exist the other
        // loads have finished.
        until(() -> activity.messageAdapter != null && activity.newsSecondAdapter != null);
    }

    String songLink() {
        // Reads the current server data, so after a test changes the song the new link is
        // returned.
        return server.data.getAsJsonObject("song").get("songLink").getAsString();
    }

    int requests(String path) {
        // Holds the list's lock while streaming it, so the counts stay consistent while requests
        // are recorded.
        synchronized (server.requests) {
            return (int) server.requests.stream().filter(path::equals).count();
        }
    }

    static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks every network the ConnectivityManager reports, so any check over them sees the
        // same state.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    static void idleFor(long millis) {
        // Moves the main looper's clock forward by millis and runs whatever falls due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startsLandscapeFullScreenWithFirebaseAndImages() {
        openLoaded();
        ImageView logo = activity.findViewById(R.id.placeholder_image);
        // Images load asynchronously, so the test waits for all three drawables before checking.
        until(() -> logo.getDrawable() != null && activity.firstAdImage.getDrawable() != null
                && activity.secondAdImage.getDrawable() != null);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The app must have subscribed to the DTV topic.
        assertTrue(messaging.topics.contains("DTV"));
        // Auto-init is stored as true in Firebase Messaging's preferences.
        assertTrue(activity.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("auto_init", false));
        // The token the activity kept must match the instance id's token.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), activity.token);
    }

    @Test
    public void showsTheShortCodeThatTheServerGaveThisToken() {
        open();
        // The short code text fills only after the token has been sent and the server has
        // answered.
        until(() -> activity.shortCodeMessage.length() > 0);

        assertEquals(data.get("shortCodeContent").getAsString(), activity.shortCodeHeader.getText().toString());
        // The server's codes map gives the code issued for this token.
        assertEquals(server.codes.get(activity.token), activity.shortCodeMessage.getText().toString());
        assertEquals(android.os.Build.MODEL, activity.deviceModel);
    }

    @Test
    public void linkCardShowsTheFirstLinkAndOpensEachKindOfLink() {
        open();
        // An app name being shown means the link card has loaded.
        until(() -> activity.appNameText.length() > 0);
        JsonObject card = data.getAsJsonObject("sms2TvLink");
        assertEquals(card.get("app").getAsString(), activity.appNameText.getText().toString());
        assertEquals(card.get("textLink").getAsString(), activity.linkText.getText().toString().trim());

        ShadowActivity shadow = shadowOf(activity);
        activity.linkText.performClick();
        // A click first tries the store page for the app's own package.
        assertEquals("market://details?id=co.melmerix.dtv", shadow.getNextStartedActivity().getDataString());

        // A social link opens its web address while its app is missing.
        ResultResponse.ResultItem facebook = link("https://www.facebook.com/dtv");
        activity.openLink(facebook, activity.linkText);
        assertEquals("https://www.facebook.com/dtv", shadow.getNextStartedActivity().getDataString());
        PackageInfo facebookApp = new PackageInfo();
        facebookApp.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebookApp);
        // Once that app's package is installed, the same link opens through the app's own scheme.
        activity.openLink(facebook, activity.linkText);
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/dtv", shadow.getNextStartedActivity().getDataString());

        activity.openLink(link("https://www.youtube.com/watch?v=x1"), activity.linkText);
        // A video link keeps its web address but is aimed at the video app's package.
        Intent youtube = shadow.getNextStartedActivity();
        assertEquals("com.google.android.youtube", youtube.getPackage());
        assertEquals("https://www.youtube.com/watch?v=x1", youtube.getDataString());

        activity.openLink(link("https://dtv.example/news"), activity.linkText);
        // Any other link opens as a plain ACTION_VIEW of its address.
        Intent other = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals("https://dtv.example/news", other.getDataString());

        // With no app for market links, the Play link opens on the web.
        String web = card.get("link").getAsString();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web form of the store link gets an activity that resolves it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // Starting an activity no one resolves now fails, so the store intent fails and the click
        // falls back to the web link.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.linkText.performClick();
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    /**
     * Only link is filled in, since openLink is exercised on the address alone.
     */
    static ResultResponse.ResultItem link(String url) {
        ResultResponse.ResultItem item = new ResultResponse.ResultItem();
        item.link = url;
        return item;
    }

    @Test
    public void messagesFillATwoColumnGridAndReloadAfterTheServersTime() {
        // Taken before opening, so the elapsed time below covers the whole wait from launch.
        long opened = SystemClock.uptimeMillis();
        openLoaded();
        MessageAdapter first = activity.messageAdapter;
        // The message grid has two columns.
        assertEquals(2, ((GridLayoutManager) activity.messageList.getLayoutManager()).getSpanCount());
        // The progress bar hides once the messages have loaded.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        JsonObject message = data.getAsJsonArray("messages").get(0).getAsJsonObject();
        assertEquals(message.get("title").getAsString(), first.items.get(0).title);
        assertEquals(message.get("phone").getAsString(), first.items.get(0).phone);
        // The first child on screen need not be adapter item 0, so its adapter position is read to
        // pick the matching contact.
        View row = activity.messageList.getChildAt(0);
        ContactInfo shown = first.items.get(activity.messageList.getChildAdapterPosition(row));
        assertEquals(shown.title, ((TextView) row.findViewById(R.id.meesageTV)).getText().toString());
        assertEquals(shown.phone, ((TextView) row.findViewById(R.id.phoneTV)).getText().toString());

        // The refresh timer starts when the messages time comes, and reloads after showTime.
        int loads = requests("/api/MessageInfo/SelectMessages");
        until(() -> {
            // Steps the looper 200 ms at a time so the refresh timer can fall due.
            idleFor(200);
            return requests("/api/MessageInfo/SelectMessages") > loads;
        });
        // The reload must not come before the server's showTime has passed since opening.
        assertTrue(SystemClock.uptimeMillis() - opened >= data.get("showTime").getAsInt());
        // A reload replaces the adapter instead of refilling the old one.
        until(() -> activity.messageAdapter != first);
    }

    @Test
    public void newsBarsShowTheirNonEmptyTexts() {
        openLoaded();
        // The first news bar scrolls horizontally.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) activity.newsFirstList.getLayoutManager()).getOrientation());
        // The first two texts match the server's entries, in order.
        assertEquals(Arrays.asList("Welcome to the DTV screen", "Messages show for one minute"),
                activity.newsFirstAdapter.items.subList(0, 2));
        // Empty texts from the server are not shown.
        assertFalse(activity.newsFirstAdapter.items.contains(""));
        assertEquals(Arrays.asList("Weather: sunny, 24 degrees", "Traffic is light downtown"),
                activity.newsSecondAdapter.items.subList(0, 2));
    }

    @Test
    public void scrollTimerMovesTheBarsAndTheMessagesAndRestartsWhenItEnds() {
        // Offline, no server load arrives to replace the adapters set below.
        setConnected(false);
        open();
        List<String> news = new ArrayList<>();
        List<ContactInfo> contacts = new ArrayList<>();
        // 100 items per list leave enough room for every list to scroll.
        for (int i = 0; i < 100; i++) {
            news.add("News " + i);
            ContactInfo contact = new ContactInfo();
            contact.title = "Message " + i;
            contacts.add(contact);
        }
        activity.newsFirstList.setAdapter(new NewsBarFirstAdapter(activity, news));
        activity.newsSecondList.setAdapter(new NewsBarSecondAdapter(activity, news));
        // Starting at the end gives both bars room to move back toward the start.
        activity.newsFirstList.scrollToPosition(99);
        activity.newsSecondList.scrollToPosition(99);
        // The message grid is filled directly instead of by a load.
        activity.showMessages(true, contacts);
        // Lets layout and the scroll positions settle before the offsets are read.
        idleFor(100);
        int first = activity.newsFirstList.computeHorizontalScrollOffset();
        int second = activity.newsSecondList.computeHorizontalScrollOffset();
        int messages = activity.messageList.computeVerticalScrollOffset();

        // A tick moves both bars toward their start and the messages down.
        ScrollTimer timer = new ScrollTimer(activity, 1000, 100);
        timer.onTick(1000);
        // Gives the smooth scrolls started by the tick 300 ms to move.
        idleFor(300);
        assertTrue(activity.newsFirstList.computeHorizontalScrollOffset() < first);
        assertTrue(activity.newsSecondList.computeHorizontalScrollOffset() < second);
        assertTrue(activity.messageList.computeVerticalScrollOffset() > messages);

        // Each finish leaves a log line, so the count before starting shows exactly one more
        // after.
        long finished = finishes();
        timer.start();
        // 1100 ms passes the timer's 1000 so it finishes once.
        idleFor(1100);
        assertEquals(finished + 1, finishes());
        // The timer that onFinish started goes on ticking.
        for (RecyclerView list : Arrays.asList(activity.newsFirstList, activity.newsSecondList, activity.messageList)) {
            // Stops every list, so any scrolling seen below must come from new ticks.
            list.stopScroll();
        }
        // Allows new ticks to fire from the timer started by the finish.
        idleFor(150);
        for (RecyclerView list : Arrays.asList(activity.newsFirstList, activity.newsSecondList, activity.messageList)) {
            assertEquals(RecyclerView.SCROLL_STATE_SETTLING, list.getScrollState());
        }
    }

    static long finishes() {
        // Counts log lines under that tag that contain "finish".
        return ShadowLog.getLogsForTag("/////").stream().filter(log -> log.msg.contains("finish")).count();
    }

    @Test
    public void playsTheSongLoopingWhileStartedAndDropsItOnPause() {
        // Overrides setUp's entry with a 1000 ms preparation delay, so the player is still
        // preparing when songUrl first appears.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songLink()), new ShadowMediaPlayer.MediaInfo(180000, 1000));
        open();
        until(() -> activity.songUrl != null);
        assertEquals(songLink(), activity.songUrl);
        // The stream prepares while the main thread goes on, and plays once it is ready.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(activity.mediaPlayer).getState());
        // Playback starts only once preparation completes, which needs looper time.
        until(() -> activity.mediaPlayer.isPlaying());
        assertTrue(activity.mediaPlayer.isLooping());
        assertEquals(DataSource.toDataSource(songLink()), shadowOf(activity.mediaPlayer).getDataSource());

        // Pausing releases the player and forgets the song URL.
        controller.pause();
        assertNull(activity.mediaPlayer);
        assertNull(activity.songUrl);
        SongResponse song = new SongResponse();
        song.songInfo = new SongResponse.SongInfo();
        song.songInfo.songLink = songLink();
        // A song result that arrives while paused does not start a player.
        activity.playSong(true, song);
        assertNull(activity.mediaPlayer);
    }

    @Test
    public void surveySendsNamePhoneAndMessage() {
        openLoaded();
        // Opens the survey form.
        activity.addSurveyButton.performClick();
        assertEquals(View.VISIBLE, activity.surveyLayout.getVisibility());
        activity.nameInput.setText("Lina");
        activity.phoneInput.setText("0555 123 456");
        activity.messageInput.setText("Hello screen");
        // Counted before sending, so the new survey sits at index sent.
        int sent = server.surveys.size();
        activity.sendButton.performClick();

        // The form closes at once, before the server answers.
        assertEquals(View.GONE, activity.surveyLayout.getVisibility());
        until(() -> server.surveys.size() > sent);
        JsonObject survey = server.surveys.get(sent).getAsJsonObject();
        assertEquals("Lina", survey.get("name").getAsString());
        // The phone number is sent in the url field and the message in the fileName field.
        assertEquals("0555 123 456", survey.get("url").getAsString());
        assertEquals("Hello screen", survey.get("fileName").getAsString());
    }

    @Test
    public void surveyWithoutAMessageIsNotSent() {
        openLoaded();
        activity.addSurveyButton.performClick();
        activity.nameInput.setText("Lina");
        // Only a name is filled in, so the message is missing.
        activity.sendButton.performClick();

        // The required-message toast shows, the form still closes, and nothing is logged under the
        // survey tag.
        assertEquals("Message is Required", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.surveyLayout.getVisibility());
        assertTrue(ShadowLog.getLogsForTag("/////survey ").isEmpty());
    }

    @Test
    public void shareIconSharesTheInviteTextOrToastsAServerError() {
        openLoaded();
        activity.shareIcon.performClick();
        // The invite text comes from the server, so the chooser opens only after the reply.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual share intent as its extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(data.get("inviteText").getAsString(), share.getStringExtra(Intent.EXTRA_TEXT));

        // Without invite text the request fails, which shows the server-error toast and hides the
        // progress bar.
        server.data.remove("inviteText");
        activity.shareIcon.performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server porblem try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void offlineShowsTheWifiDialogAndTheScreenLoadsWhenTheNetworkReturns() {
        setConnected(false);
        open();
        // Offline at launch, the activity shows a MaterialDialog before loading anything.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.whoops), ((TextView) dialog.findViewById(Ids.md_title)).getText().toString());
        assertEquals(activity.getString(R.string.wifi_off), ((TextView) dialog.findViewById(Ids.md_content)).getText().toString());
        // The icon is set, so the dialog's icon view is shown.
        assertNotNull(((ImageView) dialog.findViewById(Ids.md_icon)).getDrawable());
        assertEquals(activity.getString(R.string.connect_to_internet), dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.cancel), dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(dialog.isShowing());

        // A broadcast while still offline shows it again; connect opens the Wi-Fi settings.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(100);
        MaterialDialog again = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Each offline broadcast builds a new dialog instead of reshowing the old one.
        assertNotSame(dialog, again);
        again.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button opens the Wi-Fi settings and closes the dialog.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(again.isShowing());
        // Nothing has loaded while offline.
        assertEquals(0, activity.shortCodeMessage.length());

        setConnected(true);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Back online, one broadcast is enough for the load chain to reach the short code.
        until(() -> activity.shortCodeMessage.length() > 0);
    }

    @Test
    public void failedLinkCardIsRequestedAgainUntilItComes() {
        // Removing the card makes its request fail, so the app keeps requesting it.
        JsonElement card = server.data.remove("sms2TvLink");
        int before = requests("/api/settings/sms2TvLink");
        open();
        // Three more requests show repeated retries, not a single failure.
        until(() -> requests("/api/settings/sms2TvLink") >= before + 3);
        // The card stays empty while the requests fail.
        assertEquals(0, activity.appNameText.length());

        server.data.add("sms2TvLink", card);
        // Once the data is back, a later retry fills the card.
        until(() -> activity.appNameText.length() > 0);
    }

    @Test
    public void failedOrOfflineShortCodeRequestIsSentAgain() {
        // Without the content the short code request fails, so it is sent again.
        JsonElement content = server.data.remove("shortCodeContent");
        int before = requests("/api/settings/shortCodeMessage");
        open();
        until(() -> requests("/api/settings/shortCodeMessage") >= before + 3);
        server.data.add("shortCodeContent", content);
        // Waits for the song URL, which shows the chain has moved past the short code.
        until(() -> activity.songUrl != null);

        // A token that arrives while offline sends nothing; it is sent when the network returns.
        controller.pause().stop().start().resume();
        setConnected(false);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(100);
        // Counted while offline, so a higher count can only come from the reconnect.
        int offline = requests("/api/settings/shortCodeMessage");
        setConnected(true);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(() -> requests("/api/settings/shortCodeMessage") > offline);
    }

    @Test
    public void nullMessageListIsDroppedWithoutARetry() {
        // A JSON null replaces the message list, and restoreData puts the original back.
        server.data.add("messages", JsonNull.INSTANCE);
        int before = requests("/api/MessageInfo/SelectMessages");
        open();
        // Waits until the chain has finished and the message request has been sent.
        until(() -> activity.newsSecondAdapter != null && requests("/api/MessageInfo/SelectMessages") > before);
        long end = System.currentTimeMillis() + 500;
        // Keeps stepping the looper for 500 ms of wall time, so any retry would have time to fire.
        until(() -> System.currentTimeMillis() > end);

        // Exactly one request means a null list is dropped without a retry.
        assertEquals(before + 1, requests("/api/MessageInfo/SelectMessages"));
        assertNull(activity.messageAdapter);
        // No adapter was made, so the progress bar stays visible.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
    }
}
