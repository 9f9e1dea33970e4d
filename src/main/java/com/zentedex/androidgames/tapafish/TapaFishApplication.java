/*
 * Application subclass that starts ACRA crash reporting when the app process is created, before
 * the base onCreate runs.
 */
package com.zentedex.androidgames.tapafish;

import android.app.Application;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = ""
, formUri = "http://www.bugsense.com/api/acra?api_key=YOUR_API_KEY")
public class TapaFishApplication extends Application {
    @Override
    public void onCreate() {
        ACRA.init(this);
        super.onCreate();
    }
}
