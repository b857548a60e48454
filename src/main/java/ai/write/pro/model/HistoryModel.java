package ai.write.pro.model;

/**
 * One saved question and its answer; the id is the one the database gave the row.
 */
public class HistoryModel {

    int id;
    String que, ans, date;

    public HistoryModel(String que, String ans, String date) {
        this.que = que;
        this.ans = ans;
        this.date = date;
    }

    public HistoryModel(int id, String que, String ans, String date) {
        this(que, ans, date);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getQue() {
        return que;
    }

    public String getAns() {
        return ans;
    }

    public String getDate() {
        return date;
    }
}
