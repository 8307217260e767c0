/*
 * Empty marker type with no fields; an instance carries no data.
 */
package com.braveren.ielts.event;

public class VipClickEvent {

}
