package com.talvanix.chopaaccessib.entity

class InvoiceCollectorHelper
