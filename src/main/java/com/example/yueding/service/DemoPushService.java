/*
 * Subclasses the push SDK's PushService without adding behaviour.
 */
package com.example.yueding.service;

import com.igexin.sdk.PushService;

public class DemoPushService extends PushService {

}
