/*
 * Declares a class with no members, so an instance carries no data.
 */
package com.braveren.ielts.event

class PaySuccessEvent
