package com.j.p.net;

public class ServiceException extends RuntimeException {
}
