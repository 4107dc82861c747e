package com.obnetra.ralvavo.inapp;

public class InAppPurchase {
}
