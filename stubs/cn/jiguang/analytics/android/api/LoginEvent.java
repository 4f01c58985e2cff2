/*
 * Plain stand-in for JAnalytics' LoginEvent (an analytics service, not rebuilt here): the type the
 * app asks EventBus for.
 */
package cn.jiguang.analytics.android.api;

public class LoginEvent {
}
