package talnetix.secure.authenticator.authy.AdmobAdsTalnetix;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AdsDetailSaved {




    SharedPreferences sharedpreferences;
    public static String MyPREFERENCES = "MyPrefs";
    Context context;

    public AdsDetailSaved(Context context)
    {
        this.context = context;
        sharedpreferences = PreferenceManager.getDefaultSharedPreferences(context);
        sharedpreferences= context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
    }



    public void savedStringSharedPreferences(String key, String value){

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key,value);
        editor.apply();
    }


    public void savedIntSharedPreferences(String key, int value){


        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key,value);
        editor.apply();
    }


    public String getStringSharedPreferences(String key){
        return sharedpreferences.getString(key,null);
    }



    public int getIntSharedPreferences(String key){
        return sharedpreferences.getInt(key,0);
    }


    public int getIntSharedPreferences(String key,int defaultValue){
        return sharedpreferences.getInt(key,defaultValue);
    }




    public long getLongSharedPreferences(String key){
        return sharedpreferences.getLong(key,0);
    }


    public void savedLongSharedPreferences(String key, long value){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putLong(key,value);
        editor.apply();
    }


    public boolean getBooleanSharedPreferences(String key){
        return sharedpreferences.getBoolean(key,false);
    }


    public void savedBooleanSharedPreferences(String key, boolean value){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }

}
