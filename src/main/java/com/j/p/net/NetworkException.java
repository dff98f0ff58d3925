package com.j.p.net;

public class NetworkException extends RuntimeException {
}
