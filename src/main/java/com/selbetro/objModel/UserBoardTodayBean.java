package com.selbetro.objModel;

/**
 * The user's steps of today with goals: a leaderboard row (username, improve, step, last_sync)
 * with the user's picture, goals, calories and weight.
 */
public class UserBoardTodayBean extends LeaderBoardTodayBean {

	private String stepgoal = "";
	private String userimage = "";
	private String calories = "";
	private String caloriesgoal = "";
	private String weight = "";

	public String getStepgoal() {
		return stepgoal;
	}

	public void setStepgoal(String stepgoal) {
		this.stepgoal = stepgoal;
	}

	public String getUserimage() {
		return userimage;
	}

	public void setUserimage(String userimage) {
		this.userimage = userimage;
	}

	public String getCalories() {
		return calories;
	}

	public void setCalories(String calories) {
		this.calories = calories;
	}

	public String getCaloriesgoal() {
		return caloriesgoal;
	}

	public void setCaloriesgoal(String caloriesgoal) {
		this.caloriesgoal = caloriesgoal;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}
}
