package com.j.p.net;

public class ThreadException extends RuntimeException {
}
