package unnamed;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;

import org.json.JSONObject;

public interface UserAccountApi extends AdEventBase {

  public boolean isLoggedIn();

  public void flushPendingRefresh();

  public UserInfo getUserInfo();

  public void setToken(String token);

  public void clearSession();

  public boolean isValid();

  public long getElapsed();

  public void queryUserInfo(UserInfoQuery query, Response.Listener<UserInfo> listener,
      Response.ErrorListener errorListener);

  public void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

  public void request(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

  public void setRetryDelay(long retryDelay);

}
