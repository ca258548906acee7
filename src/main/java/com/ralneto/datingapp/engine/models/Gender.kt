/*
 * The genders a profile can have; Profile parcels them by name.
 */
package com.ralneto.datingapp.engine.models

enum class Gender { FEMALE, MALE, OTHER }
