/*
 * Carries one phone number string as a read-only property.
 */
package com.ralneto.datingapp.engine.networking.models

class VerifyPhoneNumberRequest(val phoneNumber: String)
