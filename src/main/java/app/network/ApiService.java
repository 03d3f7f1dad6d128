/*
 * Declares the Retrofit endpoints the app calls on its API server. Most are parameterless GETs for
 * settings: a song, an invite link, two news bars, message timing, a link and selected messages.
 * One POST sends a string triple as the JSON body, and one GET passes two request headers. Each
 * method returns an unstarted Call that the caller must enqueue or execute.
 */
package app.network;

import app.model.InviteFriendResponse;
import app.model.MessageListResponse;
import app.model.MessageResponse;
import app.model.MessagesTimeResponse;
import app.model.ResultResponse;
import app.model.ShortcodeResponse;
import app.model.SongResponse;
import app.model.StringTriple;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiService {

    @GET("/api/settings/song3")
    Call<SongResponse> getSong();

    @GET("/api/settings/inviteFriendLink")
    Call<InviteFriendResponse> getInviteLink();

    @POST("/api/Messageinfo/survey")
    Call<Object> postSurvey(@Body StringTriple stringTriple);

    @GET("/api/MessageInfo/SelectMessages")
    Call<MessageResponse> getSelectedMessages();

    @GET("/api/settings/newsBar1")
    Call<MessageListResponse> getNewsBar1();

    @GET("/api/settings/newsBar2")
    Call<MessageListResponse> getNewsBar2();

    @GET("/api/settings/messagestime")
    Call<MessagesTimeResponse> getMessageTime();

    @GET("/api/settings/sms2TvLink")
    Call<ResultResponse> getSms2TvLink();

    /**
     * The device token and device name travel only as the DeviceToken and MobileName headers, not
     * in the path or body.
     */
    @GET("/api/settings/shortCodeMessage")
    Call<ShortcodeResponse> getShortCodeMessage(@Header("DeviceToken")String deviceToken
            ,@Header("MobileName")String deviceName);
}
