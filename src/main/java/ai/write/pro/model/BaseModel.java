package ai.write.pro.model;

/**
 * The answer service's reply as Gson reads it.
 */
public class BaseModel {

    int code;
    int status;
    String ans;
    String message;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getAns() {
        return ans;
    }

    public String getMessage() {
        return message;
    }
}
