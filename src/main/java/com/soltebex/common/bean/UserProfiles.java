package com.soltebex.common.bean;

import java.io.Serializable;

/**
 * A member listed under a department (Departments.UserProfiles).
 */
public class UserProfiles implements Serializable {
}
