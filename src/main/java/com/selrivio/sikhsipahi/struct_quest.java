/*
 * Holds one bank question as plain fields that Firebase maps through the getters and setters.
 * Being Serializable lets a whole question travel as an Intent extra, which is how list_question
 * reads back an edited question under the data key.
 */
package com.selrivio.sikhsipahi;

import java.io.Serializable;

/**
 * One question of the bank: stored under qbank/(quest_id) and in the local table of db.
 */
public class struct_quest implements Serializable {
    /**
     * answer holds the number typed into the form's correct field, and level must be one of 1 to
     * 3, the range that add_question accepts.
     */
    private int quest_id, answer, level, asked, score;
    private String question, opt1, opt2, opt3, opt4;

    /**
     * No-argument constructor for the database mapping; the ints start at 0 and the strings at
     * null.
     */
    public struct_quest() {
    }

    public int getQuest_id() { return quest_id; }
    public void setQuest_id(int quest_id) { this.quest_id = quest_id; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public String getOpt1() { return opt1; }
    public void setOpt1(String opt1) { this.opt1 = opt1; }
    public String getOpt2() { return opt2; }
    public void setOpt2(String opt2) { this.opt2 = opt2; }
    public String getOpt3() { return opt3; }
    public void setOpt3(String opt3) { this.opt3 = opt3; }
    public String getOpt4() { return opt4; }
    public void setOpt4(String opt4) { this.opt4 = opt4; }
    public int getAnswer() { return answer; }
    public void setAnswer(int answer) { this.answer = answer; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getAsked() { return asked; }
    public void setAsked(int asked) { this.asked = asked; }
    public int getScore() { return score; }
    public void setScore(int score) { this.score = score; }
}
