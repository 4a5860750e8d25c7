package com.soltebex.oa.bean;

/**
 * Marks the list items (Contact, Project) that the sorted section lists and BaseModeUtils handle.
 */
public interface BaseMode {
}
