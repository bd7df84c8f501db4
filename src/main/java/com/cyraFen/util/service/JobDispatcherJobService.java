/*
 * Declares an empty public class with no fields, methods or superclass.
 */
package com.cyraFen.util.service;

public class JobDispatcherJobService
{
}
