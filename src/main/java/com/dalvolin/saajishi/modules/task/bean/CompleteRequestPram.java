/*
 * Public-field holder for the return-trip toll and return mileage, both kept as text.
 */
package com.dalvolin.saajishi.modules.task.bean;

public class CompleteRequestPram {
    public String returnTolls; //返程高速费
    public String returnMileage; //返程里程
}
