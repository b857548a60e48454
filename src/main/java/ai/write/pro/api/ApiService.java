package ai.write.pro.api;

import ai.write.pro.model.BaseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    @FormUrlEncoded
    @POST("answer")
    Call<BaseModel> getUserData(@Field("question") String question, @Field("limit") String limit, @Field("third") String third);
}
