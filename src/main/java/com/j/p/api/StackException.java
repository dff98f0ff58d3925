package com.j.p.api;

public class StackException extends RuntimeException {
}
