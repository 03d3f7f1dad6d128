/*
 * Full-screen landscape screen that, once online, gets a Firebase messaging token and sends it
 * with the device model to request a short code, then walks a chain of presenter requests: link
 * card, selected messages with their refresh interval, a looping song and two scrolling news bars.
 * Each result method takes a status flag; on true most show the data and start the next request,
 * and on false each issues a request again. Shared fields tie the steps together: token and
 * shortCodeRequested gate the short-code request, isStarted gates playback, and firstRun with
 * wifiDialog steer reconnection through initAfterConnect.
 */
package co.melmerix.dtv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MessageAdapter;
import app.adapter.NewsBarFirstAdapter;
import app.adapter.NewsBarSecondAdapter;
import app.image.NetworkReceiver;
import app.model.ContactInfo;
import app.model.InviteFriendResponse;
import app.model.MessageListResponse;
import app.model.MessagesTimeResponse;
import app.model.ResultResponse;
import app.model.ShortcodeResponse;
import app.model.SongResponse;
import app.network.ApiService;
import app.network.MainView;
import app.network.MessageLoader;
import app.network.NetworkHelper;
import app.network.RefreshTimer;
import app.network.ScrollTimer;
import app.network.ShortCodeCallback;
import app.res.compat.BaseActivity;
import app.res.compat.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;

import dialog.GravityEnum;
import dialog.MaterialDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements MainView, NetworkReceiver.Listener {

    public ImageView shareIcon;
    public TextView shortCodeHeader, shortCodeMessage, appNameText, linkText;
    public ImageView firstAdImage, secondAdImage;

    public ProgressBar progressBar;
    public LinearLayout surveyLayout;
    public AppCompatButton sendButton, addSurveyButton;
    /**
     * recycler view vars
     */
    public RecyclerView messageList, newsFirstList, newsSecondList;

    public MessageAdapter messageAdapter;

    public NewsBarFirstAdapter newsFirstAdapter;
    public NewsBarSecondAdapter newsSecondAdapter;

    /**
     * Sends every server request except the short code, which loadShortCode sends itself with this
     * presenter as the callback target.
     */
    public MessageLoader presenter;
    public TextInputEditText nameInput, phoneInput, messageInput;
    /**
     * Set by playSong and cleared whenever the player is released.
     */
    public String songUrl;
    public MediaPlayer mediaPlayer;
    public FrameLayout placeholderLayout;
    /**
     * Firebase instance ID token; null until the listener in initAfterConnect stores it, and read
     * by loadShortCode.
     */
    public String token, deviceModel;
    /**
     * Static, so shared by every instance. onStart sets it, onPause and onStop clear it, and
     * playSong drops songs while it is false.
     */
    public static boolean isStarted;
    public NetworkReceiver networkReceiver;
    /**
     * Latest dialog built by showWifiDialog. It is never set back to null, so once one exists
     * every status-true call of showWifiDialog runs initAfterConnect.
     */
    public MaterialDialog wifiDialog;
    /**
     * True until the first token request in initAfterConnect. onResume and showWifiDialog pass it
     * back in as that method's first argument.
     */
    public Boolean firstRun = true;
    /**
     * Limits loadShortCode to one token request. A failed request and playSong set it back to
     * false.
     */
    public Boolean shortCodeRequested=false;

    /**
     * Starts the same timer, with the same arguments, that showSecondNews starts after a
     * successful load.
     */
    public static void startScrollTimer(MainActivity activity) {
        new ScrollTimer(activity, 30000, 100).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Orientation and full-screen flags are applied around setContentView so the layout is
        // inflated for a landscape window without a status bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // initAfterConnect initialises Firebase again before using messaging, so both calls come
        // before any token request.
        FirebaseApp.initializeApp(this);
        Log.e("/// ", " // onCreate");
        mediaPlayer = new MediaPlayer();

        networkReceiver = new NetworkReceiver(this, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // The receiver is registered on its own context for connectivity broadcasts, and onDestroy
        // unregisters it from that same context.
        networkReceiver.context.registerReceiver(networkReceiver.receiver, filter);

        placeholderLayout = findViewById(R.id.placeholder);

        ImageView placeholderImage = findViewById(R.id.placeholder_image);

        shortCodeHeader = findViewById(R.id.tv_short_code_header);
        shortCodeMessage = findViewById(R.id.tv_short_code_message);

        appNameText = findViewById(R.id.tv_app_name);
        linkText = findViewById(R.id.tv_link_text);

        progressBar = findViewById(R.id.myProgress);
        surveyLayout = findViewById(R.id.survey_layout);
        sendButton = findViewById(R.id.btn_send);
        addSurveyButton = findViewById(R.id.btn_add_survey);

        nameInput = findViewById(R.id.et_name);
        phoneInput = findViewById(R.id.et_phone);
        messageInput = findViewById(R.id.et_message);
        /**
         *  recycle view for messages
         */
        messageList = findViewById(R.id.recycleMessage);
        /**
         * recycle view for first news bar
         */
        newsFirstList = findViewById(R.id.news_1_list);
        /**
         *  recycle view for second news bar
         */
        newsSecondList = findViewById(R.id.news_2_list);

        firstAdImage = findViewById(R.id.advertise_first_image);
        secondAdImage = findViewById(R.id.advertise_second_image);

        // All three lists get a horizontal linear layout here. showMessages later swaps the
        // message list to a two-column grid.
        setupRecyclerView(newsFirstList, null);
        setupRecyclerView(newsSecondList, null);
        setupRecyclerView(messageList, null);
        // The presenter is built only after every view is found, because its results are drawn
        // into those views.
        presenter = new MessageLoader(this, this);


        // Shows the survey form. The send button hides it again.
        addSurveyButton.setOnClickListener(view -> {

            surveyLayout.setVisibility(View.VISIBLE);

        });

        // An empty message only shows a toast and sends nothing. Either way the form is hidden
        // afterwards, so an invalid entry also closes it.
        sendButton.setOnClickListener(view -> {
            if (messageInput.getText().toString().isEmpty())
                Toast.makeText(this, "Message is Required", Toast.LENGTH_SHORT).show();
            else
                presenter.postSurvey(this, nameInput.getText().toString(), phoneInput.getText().toString(), messageInput.getText().toString());

            surveyLayout.setVisibility(View.GONE);
        });

        shareIcon = findViewById(R.id.btn_share_icon);
        // The click only asks the presenter for the invite link, and it passes the application
        // context rather than the activity.
        shareIcon.setOnClickListener(view -> presenter.loadInviteLink(getApplicationContext()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("/// ", "onDestroy");
        // Unregistering a receiver that is not registered throws. The empty catch lets destruction
        // carry on in that case.
        try {
            networkReceiver.context.unregisterReceiver(networkReceiver.receiver);
        } catch (Exception e) {
        }
        // Runs only if a player still exists, since onPause already releases the player and nulls
        // the field.
        if (mediaPlayer != null) {
            songUrl = null;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after the super call drops everything, including the view state the superclass
        // saved, so a recreated activity gets an empty bundle.
        outState.clear();
    }

    @Override
    public void onPause() {
        Log.e("/// ", " // onPause");
        super.onPause();
        isStarted = false;
        // The player is released on pause. playAudio builds a fresh one for the next song.
        if (mediaPlayer != null) {
            songUrl = null;
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("/// ", " // onStart");
        isStarted = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isStarted = false;
        Log.e("/// ", " // onStop");

    }

    /**
     * start a timer with the interval sent by the server;
     * on failure, request the interval again
     **/
    public void onCountdownResult(Boolean status, MessagesTimeResponse response) {


        // On success a RefreshTimer starts with the server's showTime as its first timing value
        // and 1000 as its second.
        if (status) {

            RefreshTimer refreshTimer = new RefreshTimer(
                    this, response.messagesTime.showTime, 1000);
            refreshTimer.start();
        } else {
            // A failed interval request is sent again at once, with no delay or limit.
            presenter.loadMessageTime(this);
        }
    }

    public final void setupRecyclerView(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {

        if (recyclerView != null) {
            // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
            // size, so it can skip relayout of its parent.
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false);
            layoutManager.setReverseLayout(false);
            // Child views go back to the recycled pool when the list is detached from the window.
            layoutManager.setRecycleChildrenOnDetach(true);
            // The manager is built as vertical and then switched here, so every list set up by
            // this method scrolls sideways.
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
        }
    }


    public void showFirstNews(Boolean status, List<MessageListResponse.MessageItem> messages) {

        if (status) {
            List<String> newsList = new ArrayList<>();
            // Only non-empty contents are kept, so newsList can be shorter than messages; the
            // indices shown later refer to newsList.
            for (int i = 0; i <= messages.size() - 1; i++) {
                if (!messages.get(i).content.isEmpty()) {

                    newsList.add(messages.get(i).content);
                }
            }
            // A new adapter is made on each call, which replaces any earlier one along with its
            // data.
            newsFirstAdapter = new NewsBarFirstAdapter(MainActivity.this, newsList);
            newsFirstList.setAdapter(newsFirstAdapter);


            // Old listeners are removed and scrolling stopped before the new listener is added, so
            // a stale listener cannot fire on the new data.
            newsFirstList.clearOnScrollListeners();
            newsFirstList.stopScroll();
            newsFirstAdapter.notifyDataSetChanged();
            // Jumps to the last entry, for example index 4 when five items are kept, leaving the
            // whole bar to scroll back toward index 0.
            newsFirstList.scrollToPosition(newsList.size() - 1);

            newsFirstList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // canScrollHorizontally(-1) is false once the bar shows its first item. Only
                    // then is the list grown and the bar rebuilt.
                    if (!recyclerView.canScrollHorizontally(-1)) {

                        // Appends the list to itself nine times. Where each call doubles it, as
                        // with ArrayList, 3 items become 3 × 512 = 1536.
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);

                        // The recursive call rebuilds the adapter and listener from the enlarged
                        // list. Because status is true, it also requests news bar two again.
                        showFirstNews(true, messages);
                        // This runs after the recursive call, so it also removes the listener that
                        // call just added, and bar one is not grown a second time.
                        newsFirstList.clearOnScrollListeners();
                    }
                }
            });

            // Bar two is requested only after bar one succeeds.
            presenter.loadNewsBar2(this);

        }
        else
        {
            // A failed load requests bar one again at once; the chain moves on only after a
            // success.
            presenter.loadNewsBar1(this);
        }


    }

    public void showSecondNews(Boolean status, List<MessageListResponse.MessageItem> messages) {

        if (status) {

            // This local list has the same name as the RecyclerView field, so the field is reached
            // below through MainActivity.this.
            List<String> newsSecondList = new ArrayList<>();
            for (int i = 0; i <= messages.size() - 1; i++) {
                if (!messages.get(i).content.isEmpty()) {
                    {
                        newsSecondList.add(messages.get(i).content);

                    }
                }

            }

            newsSecondAdapter = new NewsBarSecondAdapter(MainActivity.this, newsSecondList);
            // Same steps as showFirstNews: new adapter, listeners cleared, scrolling stopped, then
            // a jump to the last entry.
            MainActivity.this.newsSecondList.setAdapter(newsSecondAdapter);
            MainActivity.this.newsSecondList.clearOnScrollListeners();
            MainActivity.this.newsSecondList.stopScroll();
            newsSecondAdapter.notifyDataSetChanged();
            MainActivity.this.newsSecondList.scrollToPosition(newsSecondList.size() - 1);

            MainActivity.this.newsSecondList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (!recyclerView.canScrollHorizontally(-1)) {

                        // Eight self-appends. Where each call doubles the list, 3 items become 3 ×
                        // 256 = 768.
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);
                        messages.addAll(messages);

                        // The recursive call adds a fresh listener and starts another ScrollTimer.
                        // The clear that follows removes that new listener.
                        showSecondNews(true, messages);
                        MainActivity.this.newsSecondList.clearOnScrollListeners();
                    }
                }
            });
            // Each success, including the recursive one from the listener, starts a further
            // ScrollTimer, and none is stopped in this method.
            new ScrollTimer(
                    MainActivity.this, 30000, 100)
                    .start();

        } else {
            // A failed load requests bar two again at once.
            presenter.loadNewsBar2(this);
        }
    }

    public void showShortCode(Boolean status, ShortcodeResponse.ShortcodeItem scCode) {

        if (status) {

            // The content goes into the header view and the code into the message view.
            shortCodeHeader.setText(scCode.content);
            shortCodeMessage.setText(scCode.code);

            // Hides the progress bar, which may still be showing from the previous pass through
            // the chain.
            progressBar.setVisibility(View.GONE);


            // The next step in the chain starts only after the short code is shown.
            presenter.loadSms2Tv(this);

        } else {

            // The failed request is over, so the retry sends the token again.
            shortCodeRequested=false;
            loadShortCode();
        }
    }


    public void showMessages(Boolean status, List<ContactInfo> messages) {
        if (status){

        // Grows the list passed in. Where each self-append doubles it, 5 contacts become 5 × 16 =
        // 80.
        messages.addAll(messages);
        messages.addAll(messages);
        messages.addAll(messages);
        messages.addAll(messages);
        messageAdapter = new MessageAdapter(MainActivity.this, messages);
        messageList.setAdapter(messageAdapter);

        // Replaces the horizontal manager set in onCreate with a two-column grid on every success.
        messageList.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
        messageAdapter.notifyDataSetChanged();
        // Hides the progress that showLinkCard made visible.
        progressBar.setVisibility(View.GONE);


        // The message refresh interval is requested only after the messages load.
        presenter.loadMessageTime(this);

 } else {
		  // A failed load requests the selected messages again.
		  presenter.loadSelectedMessages(this);
}

        }


    public void showLinkCard(Boolean status, ResultResponse.ResultItem linkCard) {

        if (status) {


            appNameText.setText(linkCard.app);

            linkText.setClickable(true);
            linkText.setMovementMethod(LinkMovementMethod.getInstance());
            // The empty href only styles the text as a link. The click listener below opens
            // linkCard.link through openLink.
            String text = "<a href=''> " + linkCard.textLink + " </a>";

            linkText.setText(Html.fromHtml(text));
            linkText.setOnClickListener(v -> openLink(linkCard, v));
            // The bar stays visible until showMessages, showShortCode or showServerError hides it.
            progressBar.setVisibility(View.VISIBLE);

            // Three requests go out at once, for messages, the song and the first news bar, so
            // their results can arrive in any order.
            presenter.loadSelectedMessages(this);

            presenter.loadSong(this);
            presenter.loadNewsBar1(this);

        } else {
            presenter.loadSms2Tv(this);
        }
    }

    public void openLink(ResultResponse.ResultItem linkCard, View v) {

        // Checks are substring matches tried in order, so a link that contains several markers
        // takes the first matching branch.
        if (linkCard.link.contains("play.google")) {
            String publishedUrl = linkCard.link;
            // Takes the text after the first id=. Anything that follows it, such as further query
            // parameters, stays in the package name.
            String appPackageName = publishedUrl.split("id=")[1];
            try {
                // The market URI is tried first. ActivityNotFoundException means nothing handles
                // it, so the original web link opens instead.
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(
                        new Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(publishedUrl)));
            }
        } else if (linkCard.link.contains("www.facebook.com")) {
            String FACEBOOK_URL = linkCard.link;
            String facebookUrl = FACEBOOK_URL;
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
            PackageManager packageManager = getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and
                // facebookUrl then stays the plain link.
                int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
                facebookUrl = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } catch (PackageManager.NameNotFoundException e) {
                // Facebook app not installed: open the web link
            }

            facebookIntent.setData(Uri.parse(facebookUrl));
            startActivity(facebookIntent);
        } else if (linkCard.link.contains("www.youtube.com")) {
            String Insta_URL = linkCard.link;
            Intent instagram = new Intent(Intent.ACTION_VIEW);
            instagram.setData(Uri.parse(Insta_URL));
            // setPackage limits the intent to that one package, so no other app can take the link.
            instagram.setPackage("com.google.android.youtube");
            startActivity(instagram);
        } else {
            // Every other link opens with a plain VIEW intent, and the system picks the handler.
            String url = linkCard.link;
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));
        }
    }

    public void showWifiDialog(boolean status) {
        Log.e("//// wifi ", "  " + status);
        // Each call with false dismisses the earlier dialog, builds a new one and overwrites the
        // field.
        if (!status) {
            // Dismissing first keeps only one dialog on screen when offline reports repeat.
            if (wifiDialog != null)
                wifiDialog.dismiss();
            String title = getString(R.string.whoops);
            String message = getString(R.string.wifi_off);
            String positiveMessage = getString(R.string.connect_to_internet);
            MaterialDialog.SingleButtonCallback positiveCallback = (dialog, which) -> {
                dialog.dismiss();

                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            };
            String negativeMessage = getString(R.string.cancel);
            MaterialDialog.SingleButtonCallback negativeCallback = (dialog, which) -> {


            };
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            builder.title = title;
            builder.content = message;
            // Both the back key and a touch outside the dialog close it.
            builder.cancelable = true;
            builder.canceledOnTouchOutside = true;
            builder.positiveText = positiveMessage;
            GravityEnum gravity = GravityEnum.CENTER;
            builder.titleGravity = gravity;
            builder.contentGravity = gravity;
            builder.buttonsGravity = gravity;
            builder.onPositiveCallback = positiveCallback;
            builder.positiveColor = Utils.getColorStateList(builder.context, R.color.dialog_button_color);
            builder.positiveColorSet = true;
            builder.negativeColor = Utils.getColorStateList(builder.context, R.color.dialog_button_color);
            builder.negativeColorSet = true;
            builder.onNegativeCallback = negativeCallback;
            builder.icon = Utils.getDrawable(builder.context.getResources(),
                    R.drawable.wifi_disabled, null);

            builder.maxIconSize = 95;
            if (negativeMessage != null) {
                builder.negativeText = negativeMessage;
            }

            MaterialDialog dialog = new MaterialDialog(builder);
            dialog.show();
            // Stored so that later calls can dismiss it, and so that a status-true call knows a
            // dialog was shown.
            wifiDialog = dialog;
        } else {
            // Nothing happens on a reconnect unless a dialog was built earlier.
            if (wifiDialog != null) {
                wifiDialog.dismiss();
                // Passes firstRun, so the first-run branch of initAfterConnect applies if no token
                // request has been made yet.
                initAfterConnect(true, firstRun);

            }
        }
    }


    public void shareText(Boolean status, InviteFriendResponse.InviteItem inviteItem) {

        if (status) {
            try {
                // The subject and the text both carry the invite content.
                Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
                txtIntent.setType("text/plain");
                txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, inviteItem.content);
                txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, inviteItem.content);
                // The chooser lets the user pick the target app. Any failure to start it is caught
                // and ignored.
                startActivity(Intent.createChooser(txtIntent, "choose one"));
            } catch (Exception e) {

            }

        } else {
            // A failed invite request is sent again at once.
            presenter.loadInviteLink(this);
        }


    }

    public void showServerError() {

        Toast.makeText(this, "Server porblem try again", Toast.LENGTH_SHORT).show();

        // No request is repeated from here; the chain goes on only through a later call such as
        // onResume.
        progressBar.setVisibility(View.GONE);

    }





    public void playSong(Boolean status, SongResponse songResponse) {
        Log.e("///", "//// start song");
        if (status) {
            // While the activity is not started, the song is dropped rather than queued.
            if (isStarted) {
                songUrl = songResponse.songInfo.songLink;
                try {
                    Log.e("startSong", "name " + songUrl);
                    // With the flag cleared, the next token that initAfterConnect delivers can
                    // send a new short-code request.
                    shortCodeRequested=false;

                    playAudio(songUrl);

                } catch (Exception e) {
                    // IOException from setDataSource, or any other failure, is only printed, and
                    // no song plays.
                    e.printStackTrace();
                }

            }
        } else {
            // A failed song request is sent again at once.
            presenter.loadSong(this);
        }
    }

    /**
     * Stops a playing player, releases it and replaces it. The stream prepares in the background
     * and starts once it is ready.
     */
    public final void playAudio(String url) throws IOException {
        if (mediaPlayer != null) {
            // stop is called only while the player is playing, and release frees the native player
            // in any state.
            if (mediaPlayer.isPlaying())
                mediaPlayer.stop();
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // The stream type and data source must be set before prepareAsync, because MediaPlayer
        // accepts them only before it is prepared.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setDataSource(url);
        // The song repeats until the player is stopped in onPause, in onDestroy or by the next
        // playAudio.
        mediaPlayer.setLooping(true);
        // prepareAsync returns before the stream is ready, so playback starts from the prepared
        // callback.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.prepareAsync();
    }


    public final void initAfterConnect(Boolean status, Boolean first) {
        // When offline, only the wifi dialog is shown, and none of the loads below run.
        if (NetworkHelper.isNetworkConnected(this)) {

            if (wifiDialog != null)
                wifiDialog.dismiss();

            deviceModel = android.os.Build.MODEL;
            // Trace: on the first onResume, token is null and first is true, so this is true.
            // After that, firstRun is false and status is true, so each later call also requests a
            // token.
            if ((token == null && first) || (status && !first)) {
                // Cleared before the token arrives asynchronously, so every later call takes the
                // status branch of the test.
                firstRun = false;

                FirebaseApp.initializeApp(this);
                // Subscribes this install to the DTV messaging topic on each pass through this
                // branch.
                FirebaseMessaging.getInstance().subscribeToTopic("DTV");

                Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId();
                OnCompleteListener<InstanceIdResult> listener = new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // A failure is only logged. The next call of initAfterConnect, such as the
                        // next onResume, tries again.
                        if (!task.isSuccessful()) {
                            Log.e("///// Firebase ", "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        // Log the token
                        String msg = getString(R.string.msg_token_fmt, token);
                        Log.d("Message ", msg);
                        // Stored on the activity before loadShortCode runs, because that method
                        // reads the field.
                        MainActivity.this.token = token;


                        // Because of the shortCodeRequested guard, a token that arrives while a
                        // request is outstanding sends nothing new.
                        loadShortCode();

                    }
                };
                // The listener runs on the main thread, so token and shortCodeRequested are
                // written on the UI thread.
                task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);

            }
            // Enable FCM auto-init
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);

            try {
                // The images load on every connected call, whether or not a token is requested.
                // Any exception here is swallowed.
                Utils.loadBackground(placeholderLayout, NetworkHelper.BASE_URL + "/api/settings/logo");

                Utils.checkNotNull(MainActivity.this,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                // skipMemoryCache(true) makes Glide bypass its in-memory cache for these requests,
                // while DiskCacheStrategy.ALL keeps both the source and the resized copies on
                // disk.
                Glide.get(MainActivity.this).getRequestManagerRetriever().get(MainActivity.this)
                        .load(NetworkHelper.BASE_URL + "/api/settings/FirstAdvertise")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(firstAdImage);


                Utils.checkNotNull(MainActivity.this,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                Glide.get(MainActivity.this).getRequestManagerRetriever().get(MainActivity.this)
                        .load(NetworkHelper.BASE_URL + "/api/settings/SecondAdvertise")
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true)
                        .into(secondAdImage);
            } catch (Exception e) {
            }
        } else
            showWifiDialog(false);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("OnResume", "onResume");

        // Every resume runs the connect logic again, so images reload and a new token is
        // requested, but the short code goes out only if no request is pending.
        initAfterConnect(true, firstRun);


    }
    public final void loadShortCode(){

        // A request goes out at most once until it fails or playSong resets the flag. When
        // offline, nothing is sent and the flag stays false.
        if(!shortCodeRequested){
            if (NetworkHelper.isNetworkConnected(this)) {
                shortCodeRequested=true;
                Log.e("///", "/// " + deviceModel);
                // enqueue sends the request on Retrofit's background thread. The result goes to a
                // ShortCodeCallback that wraps the presenter.
                NetworkHelper.buildRetrofit().create(ApiService.class)
                        .getShortCodeMessage(token, deviceModel)
                        .enqueue(new ShortCodeCallback(presenter));
            }

        }
    }


}
