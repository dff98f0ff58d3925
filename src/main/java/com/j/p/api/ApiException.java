package com.j.p.api;

public class ApiException extends RuntimeException {
}
