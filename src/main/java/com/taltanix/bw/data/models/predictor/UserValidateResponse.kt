/*
 * Reply to validation, with a nullable flag saying whether validation passed.
 */
package com.taltanix.bw.data.models.predictor

class UserValidateResponse(val valid: Boolean?)
