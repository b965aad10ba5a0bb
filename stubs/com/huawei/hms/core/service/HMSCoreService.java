// Stands for the host app's hooked service: a plain Service for the hook's start run.
package com.huawei.hms.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HMSCoreService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
