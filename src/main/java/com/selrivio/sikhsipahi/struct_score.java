package com.selrivio.sikhsipahi;

/**
 * A user's month under scorecard/(month year)/(uid); the name, place and contact that it inherits
 * are copied from the profile, and rank is set by the leaderboard.
 */
public class struct_score extends struct_register {
    private String uid;
    private int winnings, right, wrong, rank;

    public struct_score() {
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public int getWinnings() { return winnings; }
    public void setWinnings(int winnings) { this.winnings = winnings; }
    public int getRight() { return right; }
    public void setRight(int right) { this.right = right; }
    public int getWrong() { return wrong; }
    public void setWrong(int wrong) { this.wrong = wrong; }
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
}
