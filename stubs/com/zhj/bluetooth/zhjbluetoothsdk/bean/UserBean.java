// Stand-in for the bracelet SDK's UserBean: the wearer's body data kept on the bracelet.
package com.zhj.bluetooth.zhjbluetoothsdk.bean;

import java.io.Serializable;

public class UserBean implements Serializable {
    /** 0 male, 1 female. */
    private int gender;
    private int age;
    /** Centimetres. */
    private int height;
    /** Tenths of a kilogram. */
    private int weight;

    public int getGender() { return gender; }
    public void setGender(int gender) { this.gender = gender; }
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getWeight() { return weight; }
    public void setWeight(int weight) { this.weight = weight; }

    @Override
    public String toString() {
        return "UserBean{gender " + gender + ", age " + age + ", height " + height + ", weight " + weight + "}";
    }
}
