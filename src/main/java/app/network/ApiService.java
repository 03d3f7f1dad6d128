package app.network;

import app.model.InviteFriendResponse;
import app.model.MessageListResponse;
import app.model.MessageResponse;
import app.model.MessagesTimeResponse;
import app.model.ResultResponse;
import app.model.ShortcodeResponse;
import app.model.SongResponse;
import app.model.StringTriple;

import k.b_2;
import k.c0.a;
import k.c0.e_2;

/**
 * Paths resolve against NetworkHelper.BASE_URL through the instance that buildRetrofit returns.
 */
public interface ApiService {

    @e_2("/api/settings/song3")
    b_2<SongResponse> getSong();

    @e_2("/api/settings/inviteFriendLink")
    b_2<InviteFriendResponse> getInviteLink();

    /**
     * The response body is typed as Object; MessageLoader.postSurvey only logs it.
     */
    @k.c0.l("/api/Messageinfo/survey")
    b_2<Object> postSurvey(@a StringTriple stringTriple);

    @e_2("/api/MessageInfo/SelectMessages")
    b_2<MessageResponse> getSelectedMessages();

    @e_2("/api/settings/newsBar1")
    b_2<MessageListResponse> getNewsBar1();

    @e_2("/api/settings/newsBar2")
    b_2<MessageListResponse> getNewsBar2();

    @e_2("/api/settings/messagestime")
    b_2<MessagesTimeResponse> getMessageTime();

    @e_2("/api/settings/sms2TvLink")
    b_2<ResultResponse> getSms2TvLink();

    /**
     * The two arguments are sent under the names DeviceToken and MobileName.
     */
    @e_2("/api/settings/shortCodeMessage")
    b_2<ShortcodeResponse> getShortCodeMessage(@k.c0.h_2("DeviceToken")String deviceToken
            ,@k.c0.h_2("MobileName")String deviceName);
}
