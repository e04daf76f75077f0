package net.miberen.catrepair.tool;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import net.miberen.catrepair.data.MyData;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse {

    private Context context;

    public static JsonParse mInstance;

    public static JsonParse getmInstance(){
        if(mInstance == null){
            mInstance = new JsonParse();
        }
        return mInstance;
    }

    /**
     * Returns null when "code" is not "200", a new empty MyData when the JSON cannot be read, and
     * otherwise the whole reply mapped by Gson.
     */
    public MyData getUserInfor(String json){
        Gson gson = new Gson();
        Type typeToken = new TypeToken<MyData>() {}.getType();
        MyData result = new MyData();
        try {
            JSONObject jsonzg = new JSONObject(json);
            if(!jsonzg.getString("code").equals("200")){
                return null;
            }
            // A missing "code" or "data" key throws JSONException, which leaves the empty default
            // as the result.
            jsonzg.getJSONObject("data");
            result = gson.fromJson(json,typeToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }
}
