/*
 * Declares user account operations on top of AdEventBase. They cover login and Ali binding checks,
 * cached UserInfo with cache and update timestamps, and asynchronous update, fetch and key lookup
 * calls. Each asynchronous call reports through a Volley success listener and an error listener.
 */
package unnamed;

import com.a1.p.base.beans.UserInfo;
import com.android.volley.Response;

import org.json.JSONObject;

public interface UserAccountApi extends AdEventBase {

  public boolean isLoggedIn();

  public void flushPendingRefresh();

  public UserInfo getUserInfo();

  public void setAliUserId(String aliUserId);

  public boolean isAliBound();

  public long getCacheTime();

  public long getLastUpdate();

  public void updateUserInfo(JsResult jsResult, Response.Listener<UserInfo> listener,
      Response.ErrorListener errorListener);

  public void fetchUserInfo(Response.Listener<UserInfo> listener, Response.ErrorListener errorListener);

  public void queryByKey(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

  public void setCacheTime(long time);

}
