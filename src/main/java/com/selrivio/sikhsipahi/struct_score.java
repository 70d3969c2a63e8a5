package com.selrivio.sikhsipahi;

/**
 * A user's month under scorecard/(month year)/(uid); name, place and contact come from the
 * profile, and rank is set by the leaderboard.
 */
public class struct_score {
    private String uid, name, state, city, phone, email;
    private int winnings, right, wrong, rank;

    public struct_score() {
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public int getWinnings() { return winnings; }
    public void setWinnings(int winnings) { this.winnings = winnings; }
    public int getRight() { return right; }
    public void setRight(int right) { this.right = right; }
    public int getWrong() { return wrong; }
    public void setWrong(int wrong) { this.wrong = wrong; }
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
}
