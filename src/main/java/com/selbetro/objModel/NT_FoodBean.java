package com.selbetro.objModel;

/** One logged food, as sent to the server. */
public class NT_FoodBean {

	private String userId, foodId, foodName, calories, date;

	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	public String getFoodId() { return foodId; }
	public void setFoodId(String foodId) { this.foodId = foodId; }
	public String getFoodName() { return foodName; }
	public void setFoodName(String foodName) { this.foodName = foodName; }
	public String getCalories() { return calories; }
	public void setCalories(String calories) { this.calories = calories; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
}
