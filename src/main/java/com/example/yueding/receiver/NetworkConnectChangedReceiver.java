/*
 * Turns connectivity broadcasts into listener calls. When the active network is available and is
 * Wi-Fi or mobile, it reports connected with that type. When there is no active network, or it is
 * unavailable, it reports disconnected with type -1. After the first connectivity broadcast it
 * also calls onInitialized once.
 */
package com.example.yueding.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {
  private NetworkListener listener;
  /**
   * Starts true and is set false on the first connectivity broadcast, so onInitialized fires once
   * per receiver instance.
   */
  private boolean initialized = true;

  public interface NetworkListener{
    void onConnectionChanged(boolean connected, int type);
    void onInitialized();
  }

  public NetworkConnectChangedReceiver(NetworkListener listener){
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Broadcasts with any other action are ignored entirely.
    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
      ConnectivityManager connectivityManager = (ConnectivityManager)
              context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo != null && networkInfo.isAvailable()){
        String name = networkInfo.getTypeName();
        int type = networkInfo.getType();
        switch (type){
          case ConnectivityManager.TYPE_WIFI:
            Log.e("NetworkReceiver","wifi网络");
            listener.onConnectionChanged(true,ConnectivityManager.TYPE_WIFI);
            break;
          case ConnectivityManager.TYPE_MOBILE:
            Log.e("NetworkReceiver","移动网络");
            listener.onConnectionChanged(true,ConnectivityManager.TYPE_MOBILE);
            break;
          // Any other available network type makes no onConnectionChanged call, though
          // onInitialized can still fire below.
          default:
            break;
        }
      } else {
        Log.e("NetworkReceiver","无网络");
        listener.onConnectionChanged(false,-1);
      }
      if (listener!=null && initialized){
        initialized = false;
        Log.e("NetworkReceiver","onInitNetSucess");
        listener.onInitialized();
      }
    }
  }
}
