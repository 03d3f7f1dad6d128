package co.melmerix.dtv;

import static co.melmerix.dtv.Api.until;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import api.ApiServer;

import java.time.Duration;

/**
 * The start: the app in Robolectric, its host here, against the API stand-in. MainActivity is
 * created as a phone would, runs its load chain, and what the screen shows is printed.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class StartApp {

    @Test
    public void start() {
        ApiServer server = Api.server();
        // The device's part: what the song's link plays.
        String song = server.data.getAsJsonObject("song").get("songLink").getAsString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(180000, 0));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> activity.messageAdapter != null && activity.newsSecondAdapter != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("Short code: " + activity.shortCodeHeader.getText() + " " + activity.shortCodeMessage.getText());
        System.out.println("Link card: " + activity.appNameText.getText() + " |" + activity.linkText.getText() + "|");
        System.out.println("Messages:");
        print(activity.messageList, R.id.meesageTV, R.id.phoneTV);
        System.out.println("News bar 1:");
        print(activity.newsFirstList, R.id.tv_news_item);
        System.out.println("News bar 2:");
        print(activity.newsSecondList, R.id.tv_news_item);
    }

    /** The texts of each row that the list shows. */
    static void print(RecyclerView list, int... ids) {
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder("  ");
            for (int id : ids) {
                View text = list.getChildAt(i).findViewById(id);
                row.append(((TextView) text).getText()).append("  ");
            }
            System.out.println(row.toString().replaceAll("\\s+$", ""));
        }
    }
}
