// Stand-in for the JPush SDK's JCommonService (cn.jpush.android.service): the service the push SDK
// runs in; here it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
