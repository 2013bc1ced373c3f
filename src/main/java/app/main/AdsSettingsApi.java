package app.main;

import com.google.gson.JsonElement;

import o5.k_2;
import o5.o_2;

import v4.c0_2;

public interface AdsSettingsApi {

    @k_2("Content-Type: application/json")
    @o_2("Application/getAdsSettings")
    m5.b_2<JsonElement> getAdsSettings(@o5.a_2 c0_2 body);

}
